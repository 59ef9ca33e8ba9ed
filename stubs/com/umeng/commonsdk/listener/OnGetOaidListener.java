/* Stand-in for Umeng's common SDK listener (see UMConfigure): receives the device OAID. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
