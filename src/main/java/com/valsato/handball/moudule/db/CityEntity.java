package com.valsato.handball.moudule.db;

/**
 * One row of the province and city table: a province has pid 0, a city has its province's id
 * as pid.
 */
public class CityEntity {
    private int id;
    /**
     * 0 marks a province; cities are grouped by this, so no province may have id 0.
     */
    private int pid;
    private String name;

    public CityEntity(int id, int pid, String name) {
        this.id = id;
        this.pid = pid;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }
}
