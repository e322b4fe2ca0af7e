// Stand-in for the payment plugin's request: the channel and the server-signed order data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
