/*
 * Gives Gson ArrayList<NBAInfoBean> as a runtime Type, so it builds typed beans instead of generic
 * maps.
 */
package com.soldanix.tool.toolsbox.new_;

import com.soldanix.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class NBAInfoListType extends TypeToken<ArrayList<NBAInfoBean>> {
   NBAInfoListType() {
   }
}
