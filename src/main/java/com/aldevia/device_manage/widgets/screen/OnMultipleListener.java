package com.aldevia.device_manage.widgets.screen;

import java.util.List;

/** The confirm button of a multiple-choice screening popup: the items chosen and all items. */
public interface OnMultipleListener<T extends IScreenViewData> {
    void onConfirm(ScreenPopupWindow popupWindow, List<T> selectedItems, List<T> allItems);
}
