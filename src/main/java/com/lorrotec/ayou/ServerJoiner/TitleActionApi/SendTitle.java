/*
 * Plays the wait-title frames from Vars to one player on a repeating main-thread task, tracking
 * that player's task ID and frame index by name in Vars.
 */
package com.lorrotec.ayou.ServerJoiner.TitleActionApi;

import com.lorrotec.ayou.ServerJoiner.Commands;
import com.lorrotec.ayou.ServerJoiner.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SendTitle
{

    /**
     * Shows the wait title once a second for each frame, then cancels itself; a second call for
     * the same player first cancels the older task, so only one task uses the player's entries.
     */
    public static void SendWaitTitle(final Player p,final int room)
    {
        if (Vars.waitTasks.containsKey(p.getName())) {
            Bukkit.getScheduler().cancelTask(Vars.waitTasks.get(p.getName()));
        }
        // This value is replaced by the scheduled task's ID at the end of the method; resetting
        // the index makes a restart begin at frame 0.
        Vars.waitTasks.put(p.getName(), 10);
        Vars.taskNumber.put(p.getName(), 0);

        int taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable()
        {
            @Override
            public void run()
            {
                int num = 0;
                if (Vars.taskNumber.containsKey(p.getName())) {
                    num = Vars.taskNumber.get(p.getName());
                }
                // loadMessage must have filled Wait_titleMessages first, or get(0) throws; room is
                // fixed at call time, while the queue count is read from Commands on each tick.
                TitleBarAPI.sendTitle(p, 0, 10, 0, Vars.Wait_titleMessages.get(num), "§a空闲房间 §c"+room+" §a排队人数 §c"+Commands.waitplayer, Main.getInstance());

                if (Vars.taskNumber.containsKey(p.getName()))
                {
                    // With ten frames, indexes 0 to 8 advance by one; the tick that shows index 9
                    // cancels the task and removes both entries, so the last title appears 180
                    // ticks after the first.
                    if (Vars.taskNumber.get(p.getName()) < Vars.Wait_titleMessages.size() - 1)
                    {
                        num = num+1;
                        Vars.taskNumber.put(p.getName(), num);
                    }
                    else
                    {
                        Bukkit.getScheduler().cancelTask(Vars.waitTasks.get(p.getName()));
                        Vars.waitTasks.remove(p.getName());
                        Vars.taskNumber.remove(p.getName());
                    }
                }
                else if (Vars.waitTasks.containsKey(p.getName()))
                {
                    Bukkit.getScheduler().cancelTask(Vars.waitTasks.get(p.getName()));
                    Vars.waitTasks.remove(p.getName());
                }
            }
        }, 0L, 20L);
        Vars.waitTasks.put(p.getName(), taskID);
    }
}
