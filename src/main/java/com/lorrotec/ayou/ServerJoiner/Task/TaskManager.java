/*
 * Starts one repeating PingTask per configured server on a shared Timer and a single GUITask on
 * another, keeps the ping tasks by server name, and stops both Timers together.
 */
package com.lorrotec.ayou.ServerJoiner.Task;

import com.lorrotec.ayou.ServerJoiner.Main;
import com.lorrotec.ayou.ServerJoiner.Settings;
import com.lorrotec.ayou.ServerJoiner.data.GameServer;

import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public class TaskManager {

    private static ConcurrentHashMap<String, PingTask> PingTasks=new ConcurrentHashMap<>();//注册的计划任务集合
    private static final Timer pingTimer = new Timer();//延迟时间统计的定时器
    private static final Timer guiTimer = new Timer();//GUI更新的定时器
    //初始化
    public static void init(){
        for (Map.Entry<String , GameServer> gsentry: Main.serverMap.entrySet()) {
            GameServer server = gsentry.getValue();
            Main.getInstance().getServer().getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
                @Override
                public void run(){
                    PingTask task = new PingTask(server);
                    // Delay and period are both ping_delay milliseconds, so the first ping waits
                    // one full interval; Timer rejects a negative delay or a period of zero or
                    // less.
                    pingTimer.schedule(task, Settings.ping_delay, Settings.ping_delay);
                    Main.debugMsg("[pingTask]初始化,任务ID:"+task.getName()+",IP:"+task.getAddress());
                    PingTasks.put(server.getName(), task);
                }
            });
        }
        GUITask guitask = new GUITask();
        guiTimer.schedule(guitask, 0, Settings.gui_delay);
        Main.debugMsg("[guiTask]初始化菜单刷新任务");
    }

    //获取任务
    public static PingTask getPingTask(String server){
        // Returns null for an unknown name, or before that server's asynchronous registration has
        // run.
        return PingTasks.get(server);
    }
    //关闭所有任务
    public static void cancelAllTask(){
        // A cancelled Timer rejects new tasks, and both Timers are static final, so a later init
        // call cannot schedule again.
        pingTimer.cancel();
        guiTimer.cancel();
    }
}
