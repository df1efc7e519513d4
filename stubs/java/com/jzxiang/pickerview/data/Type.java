// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served by the registry): which wheels
// the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, HOURS_MINS
}
