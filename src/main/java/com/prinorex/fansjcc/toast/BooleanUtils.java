/*
 * Reads server flags and status codes that may arrive as a Boolean, any Number or numeric text,
 * and compares them with a fixed code. Every named check funnels into the private exact match
 * is(value, code), so many methods are aliases that differ only in the code they pass. isPositive
 * and isRankValid go through number() instead. Null or any other type never matches a code and
 * reads as 0 in numeric checks, so isTrue and isFalse can both be false for one value.
 */
package com.prinorex.fansjcc.toast;

/**
 * 服务端标志/状态码判断。值可能是 Boolean、数字或数字字符串，null 一律不成立。
 */
public final class BooleanUtils {

    private BooleanUtils() {
    }

    /** 值是否等于状态码 code（true 视为 1，false 视为 0）。 */
    private static boolean is(Object value, long code) {
        // A Boolean can match only code 1 or code 0, so Boolean.TRUE passes isOne but fails isTwo.
        if (value instanceof Boolean) {
            return ((Boolean) value) ? code == 1 : code == 0;
        }
        if (value instanceof Number) {
            // longValue truncates, so a Double of 1.9 counts as 1 and 2.0 counts as 2.
            return ((Number) value).longValue() == code;
        }
        if (value instanceof CharSequence) {
            try {
                // Text is trimmed and then read as a whole long: " 3 " matches 3, while "3.0" or
                // "true" fails to parse and matches nothing. isTrue("true") is therefore false,
                // unlike isTrueText.
                return Long.parseLong(value.toString().trim()) == code;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Numbers are read as double and text is parsed after trimming. Null, other types and
     * unparsable text read as 0, which fails both isPositive and isRankValid.
     */
    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof CharSequence) {
            try {
                return Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean isTrue(Object value) {
        return is(value, 1);
    }

    public static boolean isFalse(Object value) {
        // Not the negation of isTrue: null, "abc" and 5 fail both.
        return is(value, 0);
    }

    /** "1" 或 "true"（不区分大小写）。 */
    public static boolean isTrueText(String text) {
        // The text is trimmed before the comparison, so " TRUE " passes, while "yes" and "1.0" do
        // not.
        return text != null && ("1".equals(text.trim()) || "true".equalsIgnoreCase(text.trim()));
    }

    public static boolean parseBoolean(String text) {
        return isTrueText(text);
    }

    public static boolean isPositive(Object value) {
        // Fractions count: 0.5 and "0.5" are positive, while "-1" and null are not.
        return number(value) > 0;
    }

    /** 排名在 1..100 之内。 */
    public static boolean isRankValid(Object rank) {
        // Inclusive at both ends and never rounded: 1, "100" and 50.5 pass, while 0, 100.5 and
        // unparsable text (read as 0) fail.
        double n = number(rank);
        return n >= 1 && n <= 100;
    }

    // 数值
    public static boolean isZero(Object v) { return is(v, 0); }
    /**
     * Same test as isZero: Long 0, "0" and Boolean false pass, while null does not.
     */
    public static boolean isZeroCount(Object v) { return is(v, 0); }
    public static boolean isOne(Object v) { return is(v, 1); }
    public static boolean isTwo(Object v) { return is(v, 2); }
    public static boolean isThree(Object v) { return is(v, 3); }
    public static boolean isFour(Object v) { return is(v, 4); }
    public static boolean isFive(Object v) { return is(v, 5); }
    public static boolean isSix(Object v) { return is(v, 6); }
    public static boolean isSeven(Object v) { return is(v, 7); }

    // 开关标志
    public static boolean isYes(Object v) { return is(v, 1); }
    /**
     * isYes, isFlagSet and isEnabled are one code-1 test, so Boolean true and "1" pass each of
     * them.
     */
    public static boolean isFlagSet(Object v) { return is(v, 1); }
    public static boolean isEnabled(Object v) { return is(v, 1); }

    // 名次
    public static boolean isFirst(Object v) { return is(v, 1); }
    /**
     * The rank aliases compare exactly after truncation, so "2" and a Double 2.7 both pass
     * isSecond.
     */
    public static boolean isSecond(Object v) { return is(v, 2); }
    public static boolean isThird(Object v) { return is(v, 3); }
    public static boolean isFirstRank(Object v) { return is(v, 1); }
    public static boolean isSecondRank(Object v) { return is(v, 2); }
    public static boolean isThirdRank(Object v) { return is(v, 3); }
    public static boolean isRankFirst(Object v) { return is(v, 1); }
    public static boolean isRankSecond(Object v) { return is(v, 2); }
    public static boolean isRankThird(Object v) { return is(v, 3); }

    // 等级
    public static boolean isLevel1(Object v) { return is(v, 1); }
    public static boolean isLevel2(Object v) { return is(v, 2); }
    public static boolean isLevel3(Object v) { return is(v, 3); }
    public static boolean isLevel4(Object v) { return is(v, 4); }
    public static boolean isLevel5(Object v) { return is(v, 5); }
    public static boolean isBoxLevel1(Object v) { return is(v, 1); }
    public static boolean isBoxLevel2(Object v) { return is(v, 2); }
    public static boolean isBoxLevel3(Object v) { return is(v, 3); }
    public static boolean isBoxLevel4(Object v) { return is(v, 4); }
    public static boolean isBoxLevel5(Object v) { return is(v, 5); }

    // 类型序号
    public static boolean isFirstType(Object v) { return is(v, 1); }
    public static boolean isSecondType(Object v) { return is(v, 2); }
    public static boolean isThirdType(Object v) { return is(v, 3); }
    public static boolean isFourthType(Object v) { return is(v, 4); }
    public static boolean isFifthType(Object v) { return is(v, 5); }
    public static boolean isSpecialType(Object v) { return is(v, 1); }
    /**
     * isSpecialType, isIncome and isPlatformResource share the code-1 test with isTrue.
     */
    public static boolean isIncome(Object v) { return is(v, 1); }
    public static boolean isPlatformResource(Object v) { return is(v, 1); }
    /** 第 7 天（周奖励）。 */
    public static boolean isSpecialDay(Object v) { return is(v, 7); }

    // 角色：1 主/团长，2 次/管理员
    public static boolean isPrimary(Object v) { return is(v, 1); }
    /**
     * isSecondary, isSecondaryRole, isAdmin and isAdminRole share the code-2 test, so a value that
     * passes one passes all four.
     */
    public static boolean isSecondary(Object v) { return is(v, 2); }
    public static boolean isPrimaryRole(Object v) { return is(v, 1); }
    public static boolean isSecondaryRole(Object v) { return is(v, 2); }
    public static boolean isMaster(Object v) { return is(v, 1); }
    public static boolean isOwner(Object v) { return is(v, 1); }
    public static boolean isAdmin(Object v) { return is(v, 2); }
    public static boolean isOwnerRole(Object v) { return is(v, 1); }
    public static boolean isAdminRole(Object v) { return is(v, 2); }

    // 活动状态：0 未开始，1 进行中
    public static boolean isScheduled(Object v) { return is(v, 0); }
    public static boolean isHiddenStatus(Object v) { return is(v, 1); }
    public static boolean isSuccessStatus(Object v) { return is(v, 1); }
    // 发电状态：1 进行中，2 已达成，3 已结束
    public static boolean isActiveStatus(Object v) { return is(v, 1); }
    /**
     * Each status check is an exact match, so a single value passes at most one of codes 1, 2 and
     * 3.
     */
    public static boolean isAchievedStatus(Object v) { return is(v, 2); }
    public static boolean isEndedStatus(Object v) { return is(v, 3); }

    // 团队/申请状态：0 可加入，1 已加入，2 申请中，3 不可加入
    public static boolean isJoinable(Object v) { return is(v, 0); }
    public static boolean isJoined(Object v) { return is(v, 2); }
    public static boolean isUnavailable(Object v) { return is(v, 3); }
    public static boolean isPendingStatus(Object v) { return is(v, 2); }

    // 券状态：0 未使用，1 待提交，2 审核中，3 审核通过，4 驳回，5 过期，6 失效，7 关闭
    public static boolean isUnused(Object v) { return is(v, 0); }
    /**
     * isExchanged and isPending run the same code-1 test, so one value passes both.
     */
    public static boolean isExchanged(Object v) { return is(v, 1); }
    public static boolean isPending(Object v) { return is(v, 1); }
    public static boolean isReviewing(Object v) { return is(v, 2); }
    public static boolean isApproved(Object v) { return is(v, 3); }
    public static boolean isRejected(Object v) { return is(v, 4); }
    public static boolean isExpired(Object v) { return is(v, 5); }
    public static boolean isInvalid(Object v) { return is(v, 6); }
    public static boolean isClosed(Object v) { return is(v, 7); }

    // 投放进度操作类型
    public static boolean isAudited(Object v) { return is(v, 3); }
    public static boolean isNoted(Object v) { return is(v, 5); }
    public static boolean isCommented(Object v) { return is(v, 6); }
    public static boolean isFailed(Object v) { return is(v, 7); }
    public static boolean hasNoDetail(Object v) { return is(v, 8); }

    // 投放状态：1 待上传，2 驳回，5 取消，6 过期
    public static boolean isPendingCode(Object v) { return is(v, 1); }
    public static boolean isRejectedCode(Object v) { return is(v, 2); }
    public static boolean isCancelledCode(Object v) { return is(v, 5); }
    public static boolean isExpiredCode(Object v) { return is(v, 6); }

    // 券类型：1 线下点位，2 开屏，3 视频，4 图片，7 海报
    public static boolean isLocationType(Object v) { return is(v, 1); }
    public static boolean isSecondaryType(Object v) { return is(v, 2); }
    public static boolean isSingleActorType(Object v) { return is(v, 3); }
    public static boolean isAnotherSingleActorType(Object v) { return is(v, 4); }
    /**
     * The pairs isVideoCode and isVideoType, isImageCode and isImageType, and isPosterCode and
     * isPhotoType each run the same test.
     */
    public static boolean isVideoCode(Object v) { return is(v, 3); }
    public static boolean isImageCode(Object v) { return is(v, 4); }
    public static boolean isPosterCode(Object v) { return is(v, 7); }
    public static boolean isVideoType(Object v) { return is(v, 3); }
    public static boolean isImageType(Object v) { return is(v, 4); }
    public static boolean isPhotoType(Object v) { return is(v, 7); }

    // 文件审核错误类型：1 违规，2 需人工复审
    public static boolean isViolation(Object v) { return is(v, 1); }
    public static boolean isReviewRequired(Object v) { return is(v, 2); }
}
