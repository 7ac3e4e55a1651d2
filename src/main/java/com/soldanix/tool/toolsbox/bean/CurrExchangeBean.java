/*
 * A plain holder that Gson fills by reflection. Gson sets the private fields by matching their
 * names to JSON keys, and the getters only read them. Every price is kept as the string from the
 * JSON, so any arithmetic must parse it first.
 */
package com.soldanix.tool.toolsbox.bean;

import java.util.List;

/**
 * The exchange rates as hui.json (or the value cached under hui:json) holds them, read by Gson.
 */
public final class CurrExchangeBean {
    /**
     * Stays null when the JSON has no "exchange" key, because Gson leaves absent fields unset.
     */
    private List<ExchangeBean> exchange;

    public List<ExchangeBean> getExchange() {
        return exchange;
    }

    public static final class ExchangeBean {
        private String name;
        /**
         * Gson matches the field names, such as fBuyPri, so renaming a getter does not affect
         * parsing but renaming a field does.
         */
        private String fBuyPri;
        private String mBuyPri;
        private String fSellPri;
        private String mSellPri;
        private String bankConversionPri;
        private String date;
        private String time;

        public String getName() {
            return name;
        }

        public String getFBuyPri() {
            return fBuyPri;
        }

        public String getMBuyPri() {
            return mBuyPri;
        }

        public String getFSellPri() {
            return fSellPri;
        }

        public String getMSellPri() {
            return mSellPri;
        }

        public String getBankConversionPri() {
            return bankConversionPri;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }
    }
}
