package com.ibalife.ibaboss.utils.date;

/** Days of the week, Monday first; number is the ISO day number (Monday = 1). */
public enum Week {

    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7);

    private final int number;

    Week(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
