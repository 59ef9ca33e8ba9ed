/*
 * Enumerates three connection states, each carrying a numeric status (-1, 0 or 1) and a
 * description string that the getters read back.
 */
package com.solnevik.baselib.network;

public enum NetworkStatus {
    NONE(-1,"无网络连接"),
    MOBILE(0,"移动网络连接"),
    WIFI(1,"WIFI连接");

    private NetworkStatus(int status, String desc){
        this.status = status;
        this.desc = desc;
    }

    private int status;
    private String desc;
    public String getDesc() {

        return desc;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Ends with Enum.toString, so the constant's name follows the closing brace.
        return "NetwordStatus{" +
                "status=" + status +
                ", desc='" + desc + '\'' +
                "} " + super.toString();
    }
}
