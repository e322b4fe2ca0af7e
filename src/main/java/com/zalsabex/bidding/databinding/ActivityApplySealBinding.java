/*
 * Wraps the activity_apply_seal layout so callers get typed references to its views instead of
 * looking each one up by ID. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up every view in a fixed
 * order and wraps the view with ID include in a NormalLayoutTitleBinding. It then passes all of
 * them to the private constructor, so a returned instance holds only non-null references. If any
 * lookup fails, no instance is built and a NullPointerException names the first missing resource.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

public final class ActivityApplySealBinding implements ViewBinding {
  /**
   * Top view of the layout, and the same object that bind received; bind casts it to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ConstraintLayout clProjectName;

  @NonNull
  public final ConstraintLayout clProjectNameInput;

  /**
   * Holds a binding rather than a raw View: bind finds the included view and wraps it with
   * NormalLayoutTitleBinding.bind, so callers reach the title layout's own views through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Nothing here sets an adapter or layout manager on this list, so the caller has to attach them
   * before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvAddFileTitle;

  /**
   * Typed as EditText, as are tvFileNum and tvProjectNameInput, so these three are the fields
   * whose text a user can edit; the other tv fields are plain TextViews.
   */
  @NonNull
  public final EditText tvCostEngineer;

  @NonNull
  public final TextView tvCostEngineerTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final EditText tvFileNum;

  @NonNull
  public final TextView tvFileNumTitle;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvFileTypeTitle;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvFlowTitle;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonNameTitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final EditText tvProjectNameInput;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final TextView tvProjectNameTitleInput;

  @NonNull
  public final TextView tvWhatSeal;

  @NonNull
  public final TextView tvWhatSealTitle;

  /**
   * The view fields from here down are typed only as View, so callers get no widget-specific
   * methods from them without their own cast.
   */
  @NonNull
  public final View viewAddFile;

  @NonNull
  public final View viewCostEngineer;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewDepartment;

  @NonNull
  public final View viewFileNum;

  @NonNull
  public final View viewFileType;

  @NonNull
  public final View viewPersonName;

  @NonNull
  public final View viewProjectName;

  @NonNull
  public final View viewProjectNameInput;

  @NonNull
  public final View viewWhatSeal;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor just stores the
   * references and does no null checks of its own.
   */
  private ActivityApplySealBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubmit,
      @NonNull ConstraintLayout clProjectName, @NonNull ConstraintLayout clProjectNameInput,
      @NonNull NormalLayoutTitleBinding include, @NonNull RecyclerView rvFile,
      @NonNull TextView tvAddFile, @NonNull TextView tvAddFileTitle,
      @NonNull EditText tvCostEngineer, @NonNull TextView tvCostEngineerTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentTitle, @NonNull EditText tvFileNum,
      @NonNull TextView tvFileNumTitle, @NonNull TextView tvFileType,
      @NonNull TextView tvFileTypeTitle, @NonNull TextView tvFlow, @NonNull TextView tvFlowTitle,
      @NonNull TextView tvPersonName, @NonNull TextView tvPersonNameTitle,
      @NonNull TextView tvProjectName, @NonNull EditText tvProjectNameInput,
      @NonNull TextView tvProjectNameTitle, @NonNull TextView tvProjectNameTitleInput,
      @NonNull TextView tvWhatSeal, @NonNull TextView tvWhatSealTitle, @NonNull View viewAddFile,
      @NonNull View viewCostEngineer, @NonNull View viewDate, @NonNull View viewDepartment,
      @NonNull View viewFileNum, @NonNull View viewFileType, @NonNull View viewPersonName,
      @NonNull View viewProjectName, @NonNull View viewProjectNameInput, @NonNull View viewWhatSeal) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.clProjectName = clProjectName;
    this.clProjectNameInput = clProjectNameInput;
    this.include = include;
    this.rvFile = rvFile;
    this.tvAddFile = tvAddFile;
    this.tvAddFileTitle = tvAddFileTitle;
    this.tvCostEngineer = tvCostEngineer;
    this.tvCostEngineerTitle = tvCostEngineerTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvFileNum = tvFileNum;
    this.tvFileNumTitle = tvFileNumTitle;
    this.tvFileType = tvFileType;
    this.tvFileTypeTitle = tvFileTypeTitle;
    this.tvFlow = tvFlow;
    this.tvFlowTitle = tvFlowTitle;
    this.tvPersonName = tvPersonName;
    this.tvPersonNameTitle = tvPersonNameTitle;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameInput = tvProjectNameInput;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.tvProjectNameTitleInput = tvProjectNameTitleInput;
    this.tvWhatSeal = tvWhatSeal;
    this.tvWhatSealTitle = tvWhatSealTitle;
    this.viewAddFile = viewAddFile;
    this.viewCostEngineer = viewCostEngineer;
    this.viewDate = viewDate;
    this.viewDepartment = viewDepartment;
    this.viewFileNum = viewFileNum;
    this.viewFileType = viewFileType;
    this.viewPersonName = viewPersonName;
    this.viewProjectName = viewProjectName;
    this.viewProjectNameInput = viewProjectNameInput;
    this.viewWhatSeal = viewWhatSeal;
  }

  /**
   * Returns the very view passed to bind, not a copy or a new view, so this is the object to
   * attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is not in any hierarchy until
   * the caller adds it.
   */
  @NonNull
  public static ActivityApplySealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the root is added
   * to it with addView.
   */
  @NonNull
  public static ActivityApplySealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_apply_seal, parent, false);
    // With attachToParent true and a null parent, this line throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up under rootView by its ID and checks each result for null before looking up
   * the next. The order decides which ID gets reported when several views are missing: only the
   * first failure is named.
   */
  @NonNull
  public static ActivityApplySealBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // All lookups share one exit through this labeled block: id always holds the ID last tried, so
    // after a break it names the view that was not found. For example, if tv_date is absent, the
    // break skips the return and id still equals R.id.tv_date when the message is built.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl_project_name;
      ConstraintLayout clProjectName = rootView.findViewById(id);
      if (clProjectName == null) {
        break missingId;
      }

      id = R.id.cl_project_name_input;
      ConstraintLayout clProjectNameInput = rootView.findViewById(id);
      if (clProjectNameInput == null) {
        break missingId;
      }

      // Looked up as a plain View and only then wrapped, so the null check covers the include
      // itself; checking the views inside it is left to NormalLayoutTitleBinding.bind.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.rv_file;
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_add_file;
      TextView tvAddFile = rootView.findViewById(id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_add_file_title;
      TextView tvAddFileTitle = rootView.findViewById(id);
      if (tvAddFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_cost_engineer;
      // findViewById infers its type from the assignment, so if the view with this ID exists but
      // is not an EditText, the failure is a ClassCastException here, not a missing-view error.
      EditText tvCostEngineer = rootView.findViewById(id);
      if (tvCostEngineer == null) {
        break missingId;
      }

      id = R.id.tv_cost_engineer_title;
      TextView tvCostEngineerTitle = rootView.findViewById(id);
      if (tvCostEngineerTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = rootView.findViewById(id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_num;
      EditText tvFileNum = rootView.findViewById(id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tv_file_num_title;
      TextView tvFileNumTitle = rootView.findViewById(id);
      if (tvFileNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = rootView.findViewById(id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      TextView tvFileTypeTitle = rootView.findViewById(id);
      if (tvFileTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_title;
      TextView tvFlowTitle = rootView.findViewById(id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_name_title;
      TextView tvPersonNameTitle = rootView.findViewById(id);
      if (tvPersonNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_input;
      EditText tvProjectNameInput = rootView.findViewById(id);
      if (tvProjectNameInput == null) {
        break missingId;
      }

      id = R.id.tv_project_name_title;
      TextView tvProjectNameTitle = rootView.findViewById(id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name_title_input;
      TextView tvProjectNameTitleInput = rootView.findViewById(id);
      if (tvProjectNameTitleInput == null) {
        break missingId;
      }

      id = R.id.tv_what_seal;
      TextView tvWhatSeal = rootView.findViewById(id);
      if (tvWhatSeal == null) {
        break missingId;
      }

      id = R.id.tv_what_seal_title;
      TextView tvWhatSealTitle = rootView.findViewById(id);
      if (tvWhatSealTitle == null) {
        break missingId;
      }

      id = R.id.view_add_file;
      View viewAddFile = rootView.findViewById(id);
      if (viewAddFile == null) {
        break missingId;
      }

      id = R.id.view_cost_engineer;
      View viewCostEngineer = rootView.findViewById(id);
      if (viewCostEngineer == null) {
        break missingId;
      }

      id = R.id.view_date;
      View viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_department;
      View viewDepartment = rootView.findViewById(id);
      if (viewDepartment == null) {
        break missingId;
      }

      id = R.id.view_file_num;
      View viewFileNum = rootView.findViewById(id);
      if (viewFileNum == null) {
        break missingId;
      }

      id = R.id.view_file_type;
      View viewFileType = rootView.findViewById(id);
      if (viewFileType == null) {
        break missingId;
      }

      id = R.id.view_person_name;
      View viewPersonName = rootView.findViewById(id);
      if (viewPersonName == null) {
        break missingId;
      }

      id = R.id.view_project_name;
      View viewProjectName = rootView.findViewById(id);
      if (viewProjectName == null) {
        break missingId;
      }

      id = R.id.view_project_name_input;
      View viewProjectNameInput = rootView.findViewById(id);
      if (viewProjectNameInput == null) {
        break missingId;
      }

      id = R.id.view_what_seal;
      View viewWhatSeal = rootView.findViewById(id);
      if (viewWhatSeal == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView fails with a ClassCastException
      // instead of the missing-view message if the root is not a ConstraintLayout.
      return new ActivityApplySealBinding((ConstraintLayout) rootView, btSubmit, clProjectName,
          clProjectNameInput, binding_include, rvFile, tvAddFile, tvAddFileTitle, tvCostEngineer,
          tvCostEngineerTitle, tvDate, tvDateTitle, tvDepartment, tvDepartmentTitle, tvFileNum,
          tvFileNumTitle, tvFileType, tvFileTypeTitle, tvFlow, tvFlowTitle, tvPersonName,
          tvPersonNameTitle, tvProjectName, tvProjectNameInput, tvProjectNameTitle,
          tvProjectNameTitleInput, tvWhatSeal, tvWhatSealTitle, viewAddFile, viewCostEngineer,
          viewDate, viewDepartment, viewFileNum, viewFileType, viewPersonName, viewProjectName,
          viewProjectNameInput, viewWhatSeal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
