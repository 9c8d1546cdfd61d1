/*
 * Builds two 54-slot menus for one server group from the GameServer entries that Main.serverGroup
 * names: a main menu of up to seven joinable rooms, and a list of up to thirty-six rooms in any
 * state. The constructor fills arrayServer through setupSort. refreshGUI sorts that array and
 * redraws both inventories, and open or refresh give the result to players. The static
 * CAutoJoinServer starts the MatchTask, QueueTask, ConnectTask chain that moves a queued player to
 * a server.
 */
package com.lorrotec.ayou.ServerJoiner.data;

import com.lorrotec.ayou.ServerJoiner.Commands;
import com.lorrotec.ayou.ServerJoiner.Main;
import com.lorrotec.ayou.ServerJoiner.Settings;
import com.lorrotec.ayou.ServerJoiner.TitleActionApi.SendTitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ServerGUI {
   private final String title;
   private final String group;
   private final Inventory mainGUI;
   private final Inventory listAllGUI;
   private GameServer[] arrayServer;
   private static int waitserver = 0;
   /**
    * This holds the most recently constructed instance, so with several groups getServerGUI
    * returns only the last one.
    */
   public static ServerGUI serverGUI;
   
   public ServerGUI(String group){
	   serverGUI = this;
       this.group = group;
       this.title = Settings.titleMap.get(group);
       GUIHolder holder = new GUIHolder(this, group);
       this.mainGUI = Bukkit.createInventory(holder, 54, title);
       this.listAllGUI = Bukkit.createInventory(holder, 54, title + " - 全部房间");
       setupSort();
   }
   public static ServerGUI getServerGUI(){
	   return serverGUI;
   }
   public void open(Player p,boolean main){
      if(main){
   	   p.openInventory(mainGUI);
      }else{
      	p.openInventory(listAllGUI);
      }
   }
   /**
    * Copies the current master contents into an inventory a player already has open, rather than
    * opening a new one.
    */
   public void refresh(Inventory inv,boolean main){
	   if(main){
	   	   inv.setContents(mainGUI.getContents());
		   }else{
			   inv.setContents(listAllGUI.getContents());
		   }
   }
   public void refreshGUI(){
     Sort();
     generateGUI(mainGUI, true);
     generateGUI(listAllGUI, false);
   }
   public void generateGUI(Inventory inv,Boolean main){
     if(main){
         inv.clear();
         inv.setItem(4, Settings.autoJoin);
         inv.setItem(40, Settings.listAll);
         // The main menu uses slots 19 to 25, one row of seven. Only online servers whose MOTD
         // matches motd_waiting are placed, and the method returns once slot passes 25.
         int slot = 19;
         for(GameServer server : arrayServer){
           if(slot <= 25 ){
             if ((Settings.motd_waiting.equalsIgnoreCase(server.getMotd())) && (server.isOnline())){
               inv.setItem(slot, generateRoom(server, true));
               slot++;
             }
           }else{
             return;
           }
         }
     }else{
    	 inv.clear();
         inv.setItem(4, Settings.backMain);
         // The list uses slots 9 to 44, so it shows thirty-six rooms in sorted order whatever
         // their state, and any servers after that are not shown.
         int slot = 9;
         for(GameServer server : arrayServer){
           if(slot < 45 ){
             inv.setItem(slot, generateRoom(server, false));
             slot++;
           }else{
             return;
           }
         }
     }
   }
   public ItemStack generateRoom(GameServer server,boolean main){
     ItemStack item;
     // MOTD is checked before online state, so a server reporting the waiting MOTD gets the
     // available icon even when offline.
     if(Settings.motd_waiting.equalsIgnoreCase(server.getMotd())){
     	item = Settings.availableRoom.clone();
     }else if (server.isOnline()) {
        item = Settings.gamingRoom.clone();
      }else  {
        item = Settings.offlineRoom.clone();
      }
     ItemMeta meta = item.getItemMeta();
     meta.setDisplayName(server.getDisplayname());
     List<String> lore;
     if(!server.isOnline()){
      lore = Arrays.asList(new String[]{Main.msg("&c房间准备中...")});
     }else{
      lore = Arrays.asList(new String[]{Main.msg("&6&l当前在线 &a") + server.getPlayersOnline() + "/" + server.getMaxPlayers(), Main.msg("&6&l状态 &a" + server.getMotd()), "", Main.msg("&7" + server.getName())});
     }
     meta.setLore(lore);
     item.setItemMeta(meta);
     // The stack size follows the player count, so 5 online gives 5 items; below 2 the cloned
     // amount is kept.
     if (server.getPlayersOnline() >= 2) {
        item.setAmount(server.getPlayersOnline());
      }
     return item;
   }
   public void Sort(){
     // This relies on GameServer's natural ordering, which decides which rooms fill the limited
     // slots and which server auto-join picks.
     Arrays.sort(arrayServer);
   }
   /**
    * This must run before refreshGUI or the getters, since arrayServer is unset until then.
    */
   public void setupSort(){
	   List<GameServer> servers = new ArrayList<>();
	   for(String server:Main.serverGroup.get(group)){
		   servers.add(Main.serverMap.get(server));       
	   }
	   arrayServer = servers.toArray(new GameServer[servers.size()]);
   }
   public String getAutoJoinServer(){
     for(GameServer s : arrayServer)
     {
       // Returns the first server in the current order that is waiting, online and has a free
       // place, or null when none qualify.
       if ((Settings.motd_waiting.equalsIgnoreCase(s.getMotd())) && (s.isOnline()) && (s.getPlayersOnline() < s.getMaxPlayers())) {
         return s.getName();
       }
     }
     return null;
   }
   public int getIdleServer(){
     waitserver = 0;
     for(GameServer s : arrayServer)
     {
       if ((Settings.motd_waiting.equalsIgnoreCase(s.getMotd())) && (s.isOnline())) {
         waitserver += 1;
       }
     }
     return waitserver;
   }
   public GameServer[] getGameServer(){
     return arrayServer;
   }
   public static void CAutoJoinServer(Player p,int room,String server){
     Random rand = new Random();
     // This gives a wait of 5 to 9 seconds before QueueTask runs.
     int randNum = rand.nextInt(5) + 5;
     // State 0 lets MatchTask schedule QueueTask; ConnectTask later removes this entry and undoes
     // the increment below.
     Commands.number.put(p, 0);
     Commands.waitplayer ++;
     SendTitle.SendWaitTitle(p, room);
     new MatchTask(p, randNum, server).runTaskLater(Main.getInstance(), 0L);
   }
public String getTitle() {
	return title;
}
public String getGroup() {
	return group;
}
public Inventory getMainGUI() {
	return mainGUI;
}
public Inventory getListAllGUI() {
	return listAllGUI;
}
public GameServer[] getArrayServer() {
	return arrayServer;
}
}
