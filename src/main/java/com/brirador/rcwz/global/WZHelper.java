package com.brirador.rcwz.global;

import android.content.Context;

import com.brirador.rcwz.bean.MenuBean;
import com.brirador.rcwz.bean.MenuType;
import com.brirador.rcwz.dialog.DialogManager;
import com.brirador.rcwz.ui.qrcode.QRCodeBuilder;

/**
 * Helpers shared by the part's screens: menu icons, the scanner, and the part's QR codes
 * ("type|value": 0 a material code, 2 an asset code, 3 a requisition bill number).
 */
public class WZHelper {

    /**
     * The drawable named by the menu's icon, or -1 when the menu has none.
     */
    public static int convertMenuId(Context context, MenuBean menu) {
        String icon = MenuType.getMenuIconByMenu(menu);
        if (icon.isEmpty()) {
            return -1;
        }
        int id = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        return id == 0 ? -1 : id;
    }

    public static QRCodeBuilder getQRCodeBuilder() {
        return QRCodeBuilder.newInstance()
                .pageTitle("扫一扫")
                .rectCenter(true)
                .isUseFlashlight(true);
    }

    public static String generateQRCodeDetail(int type, String value) {
        return type + "|" + value;
    }

    /**
     * Opens the page a scanned code stands for: an asset's page (its file when pageType is 2) or
     * the requisition bill's outbound page. Other codes are refused.
     */
    public static void parseQrCode(Context context, String qrCode, Integer pageType) {
        String[] parts = qrCode.split("\\|");
        if (parts.length < 2 || parts[1].isEmpty()) {
            DialogManager.getInstance().showMessageDialog(context, "二维码格式不正确");
            return;
        }
        switch (parts[0]) {
            case "2":
                String page = pageType != null && pageType == 2 ? "archivesAssetsDetails" : "assetDetails";
                WebRoute.startWebPage(context, page, null, pageType, "AssetsCode=" + parts[1], true, null);
                break;
            case "3":
                WebRoute.startWebPage(context, "outStock", null, null, "BillNo=" + parts[1], true, null);
                break;
            default:
                DialogManager.getInstance().showMessageDialog(context, "二维码格式不正确");
                break;
        }
    }
}
