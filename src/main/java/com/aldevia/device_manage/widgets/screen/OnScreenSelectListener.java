package com.aldevia.device_manage.widgets.screen;

/** What a screening popup reports as its columns are tapped; a listener takes the columns it has. */
public interface OnScreenSelectListener<T extends IScreenViewData> {

    default void onFirstColumnSelect(ScreenPopupWindow popupWindow, T data, int position, boolean nextColumnEmpty) {
    }

    default void onSecondColumnSelect(ScreenPopupWindow popupWindow, T data, int column1Position,
                                      int position, boolean nextColumnEmpty) {
    }

    default void onThirdColumnSelect(ScreenPopupWindow popupWindow, T data, int column1Position,
                                     int column2Position, int position) {
    }
}
