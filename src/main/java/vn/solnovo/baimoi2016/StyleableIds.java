/*
 * Holds eight public int arrays of ids for lookup by index. Within each array the values ascend by
 * one, so element i equals the first value plus i. No value appears in two arrays, and the arrays
 * are not declared in value order.
 */
package vn.solnovo.baimoi2016;

public final class StyleableIds {
    public static final int[] styleableFirst = {2130771980, 2130771981, 2130771982};
    public static final int[] styleableSecond = {2130772013, 2130772014, 2130772015, 2130772016};
    /**
     * For example, styleableThird[2] is 2130771983 + 2 = 2130771985, and its last index, 13, holds
     * 2130771996.
     */
    public static final int[] styleableThird = {2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996};
    public static final int[] styleableFourth = {2130771997, 2130771998, 2130771999, 2130772000};
    public static final int[] styleableFifth = {2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011};
    public static final int[] styleableSixth = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
    public static final int[] styleableSeventh = {2130771968, 2130771969, 2130771970, 2130771971};
    public static final int[] styleableEighth = {2130771972, 2130771973};
}
