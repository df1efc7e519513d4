/*
 * Decides whether a work-order button is shown by combining a process state code, the current
 * user's role codes and a permission key looked up in a static cached list. Checks are ordered
 * state, then role, then key. The && short-circuit means the cache is consulted only when state
 * and role already match. The roles list and state string must be non-null, since contains and
 * equals are called on them directly. Methods without a key check test only stage membership.
 */
package app.imagepicker;

import java.util.List;

/**
 * 工单按钮权限
 */

public class WorkorderPermissions {
    /**
     * Shared by every caller. It can be preset through setPermissionCache.
     */
    private static List<String> permissionCache;

    public static List<String> getPermissionCache() {
        return permissionCache;
    }

    public static void setPermissionCache(List<String> permissionCache) {
        WorkorderPermissions.permissionCache = permissionCache;
    }

    public static boolean hasPermission(String key) {
        // An empty list is treated like null and reloaded on each call. getUiList must return
        // non-null, or contains throws.
        if (permissionCache == null || permissionCache.size() == 0) {
            permissionCache = WorkOrderCache.getUiList();
        }
        return permissionCache.contains(key);
    }


    /**
     * Example: state PS006 with roles [C05] still needs the proxy-confirm key.
     */
    public static boolean canProxyConfirm(List<String> roles, String detailState) {
        return detailState.equals("PS006") && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::proxy-confirm");
    }

    /**
     * No state or role condition applies; only the key is checked.
     */
    public static boolean canApproveFirst() {
        return hasPermission("mobile-order-system::workorder::approve-first");
    }
    /**
     * The states are PS003, PS004, PS005 and PS014, and either C05 or C09 qualifies.
     */
    public static boolean canUpgradeFirst(List<String> roles, String detailState) {
        return (detailState.equals("PS003") || detailState.equals("PS004")
                || detailState.equals("PS005")|| detailState.equals("PS014"))
                && (roles.contains("C05")
                || roles.contains("C09"))
                && hasPermission("mobile-order-system::workorder::upgrade-first");
    }
    public static boolean canApproveSecond() {
        return hasPermission("mobile-order-system::workorder::approve-second");
    }

    /**
     * Same states and roles as canUpgradeFirst; only the permission key differs.
     */
    public static boolean canUpgradeSecond(List<String> roles, String detailState) {
        return (detailState.equals("PS003") || detailState.equals("PS004")
                || detailState.equals("PS005")|| detailState.equals("PS014"))
                && (roles.contains("C05")
                || roles.contains("C09"))
                && hasPermission("mobile-order-system::workorder::upgrade-second");
    }
    /**
     * 受理
     *
     * @param roles 处理人角色列表
     * @return
     */
    public static boolean canConfirm(List<String> roles, String handleState) {

        // Same state as canProxyConfirm but requires C02 instead of C05.
        return handleState.equals("PS006")
                && roles.contains("C02")
                && hasPermission("mobile-order-system::workorder::confirm");
    }

    /**
     * 是否是跟进环节
     *
     * @return
     */
    public static boolean isFollowUpStage(List<String> roles, String detailState) {

        // Requires C07 and accepts PS027, whereas canFollow rejects C07, so the two are never both
        // true for the same roles.
        return  (detailState.equals("PS003") ||
                detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014")
                || detailState.equals("PS027"))
                && roles.contains("C07");
    }


    public static boolean canFollow(List<String> roles, String detailState) {
        return  (detailState.equals("PS003") ||
                detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && !roles.contains("C07")
                && hasPermission("mobile-order-system::workorder::follow");
    }


    /**
     * 是否是受理环节
     *
     * @return
     */
    public static boolean isReplyStage(List<String> roles, String detailState) {
        // canReply is this same test plus the reply key.
        return  (detailState.equals("PS002")
                || detailState.equals("PS010")
                || detailState.equals("PS021"))
                && roles.contains("C05");
    }

    /**
     * 是否能回复
     *
     * @return
     */
    public static boolean canReply(List<String> roles, String detailState) {
        return  (detailState.equals("PS002")
                || detailState.equals("PS010")
                || detailState.equals("PS021"))
                && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::reply");
    }

    /**
     * 是否到执行环节
     *
     * @return
     */
    public static boolean isProcessingAllowed(List<String> roles, String detailState) {
        // Adds PS002 to the four working states, with no permission key.
        return (detailState.equals("PS002")
                || detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014")
        ) && roles.contains("C05");
    }

    /**
     * 是否有结单权限
     *
     * @param roles       当前角色
     * @param detailState 流程实例状态
     * @return
     */
    public static boolean canClose(List<String> roles, String detailState) {
        return (detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::finish");
    }

    /**
     * 委外确认
     *
     * @param roles       当前角色
     * @param detailState 流程实例状态
     * @return
     */
    public static boolean canConfirmFinish(List<String> roles, String detailState) {
        // Same states as canClose but for role C06.
        return (detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && roles.contains("C06")
                && hasPermission("mobile-order-system::workorder::confirm-finish");
    }

    /**
     * 是否有结单提交权限
     *
     * @param roles       当前角色
     * @param detailState 流程实例状态
     * @return
     */
    public static boolean canCloseSubmit(List<String> roles, String detailState) {
        // Only PS005 qualifies, unlike the four-state set used by canClose.
        return detailState.equals("PS005")
                && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::closesubmit");
    }

    /**
     * 是否有合作权限
     *
     * @param roles       当前角色
     * @param detailState 流程实例状态
     * @return
     */
    public static boolean canCooperate(List<String> roles, String detailState) {
        return (detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::joint");
    }

    /**
     * 是否能抢单
     *
     * @param handleState
     * @return
     */
    public static boolean canSeckill(String handleState) {
        // handleState is ignored; the result depends only on the key.
        return hasPermission("mobile-order-system::workorder::seckill");
    }

    /**
     * 是否能派单
     *
     * @param handleState
     * @return
     */
    public static boolean canSend(String handleState) {
        // handleState is ignored here too.
        return hasPermission("mobile-order-system::workorder::send");
    }

    /**
     * 是否能支援
     *
     * @return
     */
    public static boolean canShift(List<String> roles, String detailState) {
        return (detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::shift");
    }

    /**
     * 是否能收料
     *
     * @return
     */
    public static boolean canReceiveMaterial(List<String> roles, String detailState) {
        return (detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && roles.contains("C05")
                && hasPermission("mobile-order-system::workorder::receive-material");
    }


    /**
     * 是否能确认到场
     *
     * @return
     */
    public static boolean canConfirmArrival(List<String> roles, String detailState) {
        // Requires C06, like canConfirmFinish.
        return (detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS014"))
                && roles.contains("C06")
                && hasPermission("mobile-order-system::workorder::confirm-arrival");
    }
    /**
     * 是否显示任务标签页
     *
     * @return
     */
    public static boolean canViewTask() {
        // The key uses a different namespace from the work-order keys.
        return hasPermission("mobile:smartCommunity:tabbar::task");
    }


    /**
     * 是否能催办
     *
     * @return
     */
    public static boolean canUrge(List<String> roles, String detailState) {
        // Example: roles [C05] in state PS003 give false. C05 and C07 are both excluded across
        // seven states.
        return (detailState.equals("PS002")
                || detailState.equals("PS003")
                || detailState.equals("PS004")
                || detailState.equals("PS005")
                || detailState.equals("PS010")
                || detailState.equals("PS014")
                || detailState.equals("PS021"))
                && !roles.contains("C05")
                && !roles.contains("C07")
                && hasPermission("mobile-order-system::workorder::urge");
    }
}
