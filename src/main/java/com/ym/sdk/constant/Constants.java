/*
 * String values that callers pass as ydk or adSwitch and that the code compares with equals; each
 * value is its own name, so the literal and the constant are interchangeable.
 */
package com.ym.sdk.constant;

/**
 * 游戏传入的 adSwitch 与 ydk 取值
 */
public class Constants {
    public static final String YK_N = "YK_N";
    public static final String YK_F = "YK_F";
    /**
     * The tests pair these adSwitch values with slots, e.g. PTR with a reward video and PTSB with
     * a banner.
     */
    public static final String PTF = "PTF";
    public static final String PTR = "PTR";
    public static final String PTCP = "PTCP";
    public static final String PTNS = "PTNS";
    public static final String PTNE = "PTNE";
    public static final String PTSB = "PTSB";
    public static final String PTBS = "PTBS";
    public static final String PTHB = "PTHB";
    public static final String PTBE = "PTBE";
    public static final String APTNS = "APTNS";
    public static final String APTNM = "APTNM";
    public static final String APTNL = "APTNL";
    public static final String APTNX = "APTNX";
    public static final String APTNSE = "APTNSE";
    public static final String APTNME = "APTNME";
    public static final String APTNLE = "APTNLE";
    public static final String PTSS = "PTSS";
    public static final String ARH = "ARH";
}
