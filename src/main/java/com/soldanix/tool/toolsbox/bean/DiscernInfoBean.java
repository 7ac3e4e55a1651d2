/*
 * Holds one recognition result read-only: the fields have getters and no setters, and the
 * encyclopedia entry is nested as BaikeInfoBean, whose single field is its description text.
 */
package com.soldanix.tool.toolsbox.bean;

/** One recognition result as the service sends it: similarity score, name and an encyclopedia entry. */
public class DiscernInfoBean {
    private String score;
    private String name;
    private BaikeInfoBean baike_info;

    public String getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public BaikeInfoBean getBaike_info() {
        return baike_info;
    }

    public static class BaikeInfoBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
