/*
 * Supplies the wait-title frames and saves the plugin config with its header and defaults copied
 * in; the frames are fixed in code, not read from the config.
 */
package com.lorrotec.ayou.ServerJoiner.TitleActionApi;

import com.lorrotec.ayou.ServerJoiner.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;

public class Config
{
    public Main main;

    public static String waitTitles = "ServerJoiner.Settings.Titles";
    public static String waitSubTitles = "ServerJoiner.Settings.SubTitles";

    public Config(Main plugin)
    {
        this.main = plugin;
    }

    public static void register(Main plugin)
    {
        FileConfiguration fc = plugin.getConfig();
        FileConfigurationOptions fco = fc.options();
        fco.copyHeader(true);
        fco.copyDefaults(true);

        plugin.saveConfig();
    }

    public static ArrayList<String> getTitle()
    {
        // Builds a new list of ten frames on each call, so SendTitle steps through indexes 0 to 9;
        // the entries already use § codes and contain no &, so AnnouncerTitle's translation leaves
        // them unchanged.
        ArrayList<String> waitTitle = new ArrayList<String>();
        waitTitle.add("§a匹配中");
        waitTitle.add("§a匹配中.");
        waitTitle.add("§a匹配中..");
        waitTitle.add("§a匹配中...");
        waitTitle.add("§a匹配中.");
        waitTitle.add("§a匹配中..");
        waitTitle.add("§a匹配中...");
        waitTitle.add("§a匹配中.");
        waitTitle.add("§a匹配中..");
        waitTitle.add("§a匹配中...");
        return waitTitle;

    }


    public static List<String> getWaitTitle(Main plugin)
    {
        return getTitle();
    }
}
