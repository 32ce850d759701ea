/*
 * Carries one frame's lighting measures as public, mutable fields with no logic of its own:
 * thirty-one doubles and eight boolean flags. A new instance holds 0.0 and false everywhere until
 * the detector writes each field.
 */
package com.jallelor.sdk.detector;

/**
 * The lighting detector's measures of one frame, as the lux report sends them: brightness and
 * contrast statistics and the checks that passed.
 */
public final class AnalysisMetrics {
    /**
     * No field is final or volatile, so when one thread fills an instance and another reads it,
     * the caller has to order those two steps.
     */
    public double aValue;
    public double cValue;
    public double ccValue;
    public double csValue;
    public double ctValue;
    public double drValue;
    public double eValue;
    public double ebValue;
    public double fValue;
    public double gcValue;
    public double hMedian;
    public double hoMedian;
    public double iValue;
    public double maValue;
    public double mmValue;
    public double nValue;
    public double pValue;
    public double sValue;
    public double saValue;
    public double sbValue;
    public double sdValue;
    public double sfValue;
    public double smValue;
    public double soValue;
    public double stValue;
    public double tValue;
    public double upperAValue;
    public double vValue;
    public double voValue;
    public double wbValue;
    public double zValue;
    /**
     * The flags start false, so a check that was never run reads the same as one that failed.
     */
    public boolean qiFlag;
    public boolean qnFlag;
    public boolean qtFlag;
    public boolean slFlag;
    public boolean suFlag;
    public boolean tbFlag;
    public boolean tcFlag;
    public boolean tfFlag;
}
