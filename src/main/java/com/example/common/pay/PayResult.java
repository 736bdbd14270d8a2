package com.example.common.pay;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call, read into its parts: resultStatus ("9000" paid, "6001"
 * cancelled, anything else failed) and result (the signed reply to verify on the server).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // The status is kept as text and compared as text, for example "9000", not as a number.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
