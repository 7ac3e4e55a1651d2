/*
 * Immutable holder for a name, a content text, a province and a city.
 */
package com.soldanix.tool.toolsbox.bean;

import kotlin.jvm.internal.Intrinsics;

public final class FengJingBean {
    private final String city;
    private final String content;
    private final String name;
    private final String province;

    /**
     * Kotlin's null checks throw if any argument is null, so the object is never built with a
     * missing field and no getter returns null.
     */
    public FengJingBean(String name, String content, String province, String city) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        this.name = name;
        this.content = content;
        this.province = province;
        this.city = city;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProvince() {
        return this.province;
    }
}
