package com.solrelin.wywl.dxy.bean;

/**
 * Event posted when the web page asks for the home id (JavaScriptMethods.netPluginHomeId).
 */
public class HtmlBean {
}
