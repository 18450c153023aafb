/*
 * Holds one read-only row of the student search, filled from JSON by field name; userId is the
 * string form that getStudentCard takes.
 */
package com.obmevia.yoga.net.model.coach;

/**
 * A student found by name or phone.
 */
public class SearchVo {
    private String userId;
    private String name;
    private String phone;
    private String portraits;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortraits() {
        return portraits;
    }
}
