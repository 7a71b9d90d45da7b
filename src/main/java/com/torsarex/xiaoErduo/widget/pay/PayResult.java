package com.torsarex.xiaoErduo.widget.pay;

import java.util.Map;

/**
 * Reads the result map that Alipay's PayTask.payV2 returns: "resultStatus" (9000 paid, 6001
 * cancelled, anything else failed), "result" and "memo". Missing keys stay null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
