#!/usr/bin/env bash
# Does the Android build steps that Maven has no plug-in for here, run by the pom in generate-sources:
# unpacks each AAR (its classes onto the class path, test AARs onto the test class path), rewrites
# support-library AARs to AndroidX with Jetifier, makes library resources readable for Debian's aapt v1,
# and runs aapt once to make every R class (one id table) and the resource package Robolectric reads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar, destination of its classes
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar); dir=$T/aars/$name
  unzip -p "$aar" classes.jar > "$T/aars/classes.jar"
  unzip -p "$T/aars/classes.jar" > "$T/aars/classes.bin"
  if grep -qa 'android/support/' "$T/aars/classes.bin" && ! grep -qa 'androidx/' "$T/aars/classes.bin"; then
    java -cp "$T/jetifier/*" tools/Jetify.java "$aar" "$T/aars/$name-jetified.aar"
    aar=$T/aars/$name-jetified.aar
  fi
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
  return 0
}
for aar in "$T"/aar-main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/test-classes"; done
rm "$T/aars/classes.jar" "$T/aars/classes.bin"

# Library resources written for aapt2, rewritten for aapt v1.
res_args=(-S src/main/res -S stubs/baselib/res)
packages=com.rmy.baselib
for dir in "$T"/aars/*/; do
  res=${dir}res
  [ -d "$res" ] || continue
  rm -rf "$res"/*-v3[0-9]
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$res")
  if [ -s "${dir}R.txt" ]; then
    packages+=:$(grep -o 'package="[^"]*"' "${dir}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" \
  -J "$T/generated-sources/r" -F "$T/bidding.ap_" --extra-packages "$packages"
