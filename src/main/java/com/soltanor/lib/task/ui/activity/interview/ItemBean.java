/*
 * Carries one list request's state from InterViewViewModel to InterViewActivity: a status code,
 * the mapped rows and a message.
 */
package com.soltanor.lib.task.ui.activity.interview;

import java.util.ArrayList;

public class ItemBean {
    // 0: started, 1: success, 2: failure, 3: error
    public int requestStatus;
    public ArrayList<Item> resultData;
    public String msg;

    public static class Item {
        public String order;
        public String loginTime;
        public String truckNo;
        public String mobile;
    }
}
