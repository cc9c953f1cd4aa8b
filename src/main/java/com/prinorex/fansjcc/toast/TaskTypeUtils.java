package com.prinorex.fansjcc.toast;

/**
 * Spring Festival task types (SpringFestivalTaskResponse.taskType): 1 join, 2 finish, 3 home,
 * 4 share (the invite task, whose row links to the invite details).
 */
public final class TaskTypeUtils {

    private TaskTypeUtils() {
    }

    public static boolean isJoinTask(Integer taskType) {
        return BooleanUtils.isFirstType(taskType);
    }

    public static boolean isFinishTask(Integer taskType) {
        return BooleanUtils.isSecondType(taskType);
    }

    public static boolean isHomeTask(Integer taskType) {
        return BooleanUtils.isThirdType(taskType);
    }

    public static boolean isShareTask(Integer taskType) {
        return BooleanUtils.isFourthType(taskType);
    }
}
