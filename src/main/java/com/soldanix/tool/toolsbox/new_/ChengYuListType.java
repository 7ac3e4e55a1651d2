/*
 * Passes ArrayList<String> to Gson as a runtime Type, which a plain class literal cannot express.
 */
package com.soldanix.tool.toolsbox.new_;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class ChengYuListType extends TypeToken<ArrayList<String>> {
   ChengYuListType() {
   }
}
