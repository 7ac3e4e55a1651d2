/*
 * Carries text recognition output read-only: words_result keeps the service's lines in list order,
 * and each WordsResultBean gives one line's text through getWords.
 */
package com.soldanix.tool.toolsbox.bean;

import java.util.List;

/** Text recognition as the service sends it: one result per recognized line. */
public class WordInfoBean {
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
