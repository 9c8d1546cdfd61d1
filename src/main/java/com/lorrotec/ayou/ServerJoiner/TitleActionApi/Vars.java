/*
 * Static state shared by the title code: waitTasks maps a player name to a scheduler task ID and
 * taskNumber to the current frame; both are plain HashMaps, so use them from the main thread.
 */
package com.lorrotec.ayou.ServerJoiner.TitleActionApi;

import com.lorrotec.ayou.ServerJoiner.Main;

import java.util.ArrayList;
import java.util.HashMap;

public class Vars
{
    public Main main;
    public static HashMap<String, Integer> waitTasks = new HashMap<String, Integer>();
    public static HashMap<String, Integer> taskNumber = new HashMap<String, Integer>();
    public static int join_messagenumber = 0;
    public static ArrayList<String> Wait_titleMessages = new ArrayList<String>();
    public static ArrayList<String> Wait_subtitleMessages = new ArrayList<String>();

    public Vars(Main pl)
    {
        this.main = pl;
    }
}
