/*
 * Maps menu IDs to icon name strings. Both lookups scan values() in declaration order and return
 * the first constant whose ID equals the given one, so a duplicate ID would only ever resolve to
 * its first constant. Icon names may repeat across constants.
 */
package com.brirador.rcwz.bean;

public enum MenuType {
    MENU_PUT_OUT("30502017","wz_ic_putin"),

    MENU_START_PUT_OUT("30502018","wz_ic_putin"),

    MENU_MATERIAL_RECEIVE("30502023","wz_ic_receive"),

    MENU_MATERIAL_OUTBOUND("30502025","wz_ic_putout"),

    MENU_ASSETS_APPLY("30505214","wz_ic_apply"),

    MENU_ASSETS_APPLY_CHECK("3050521401","wz_ic_audit"),

    MENU_TOOLS_APPLY("3050521402","wz_ic_tools_borrow"),

    MENU_ASSETS_RECORD("30505210","wz_ic_asset_files"),

    MENU_ASSETS_CHECK("30505245","wz_ic_asset_inventory"),

    MENU_EMERGENCY_OUTBOUND("3050202501","wz_ic_emergency_outbound"),

    MENU_MATERIAL_CHECK_PLAN("30502066","wz_ic_material_inventory"),

    MENU_RECEIVE_MATERIAL("3050202502","wz_ic_work_order_receive"), //工单领料

    MENU_BENEFIT_MATERIAL_RECEIVE("30502102", "wz_ic_receive"), //代客领料

    MENU_BENEFIT_MATERIAL_OUTBOUND("30502103", "wz_ic_putout"); //代客出库

    private String menuIcon;
    private String menuId;

    /**
     * The arguments come in the order ID then icon, the reverse of the field declarations.
     */
    MenuType(String menuId, String menuIcon) {
        this.menuIcon = menuIcon;
        this.menuId = menuId;
    }

    /**
     * A null bean or a null or empty MenuID skips the scan, and an unmatched ID also ends in the
     * empty string.
     */
    public static String getMenuIconByMenu(MenuBean menuBean) {
        if (menuBean!=null && menuBean.MenuID != null && !menuBean.MenuID.isEmpty())
            for (MenuType type : MenuType.values()) {
                if (type.getMenuId().equals(menuBean.MenuID))
                    return type.getMenuIcon();
            }
        return "";
    }

    /**
     * Returns null for a null, empty or unknown ID, so callers must check the result.
     */
    public static MenuType parseMenuType(String menuId) {
        if (menuId != null && !menuId.isEmpty())
            for (MenuType type : MenuType.values()) {
                if (type.getMenuId().equals(menuId))
                    return type;
            }
        return null;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuId() {
        return menuId;
    }
}
