/*
 * Stores one server's ping target and, on each Timer firing, queues an asynchronous Bukkit task
 * that calls Main.ping.updateStatus on that server, so the call runs on neither the Timer thread
 * nor the main thread; name and address appear only in debug messages.
 */
package com.lorrotec.ayou.ServerJoiner.Task;

import com.lorrotec.ayou.ServerJoiner.Main;
import com.lorrotec.ayou.ServerJoiner.data.GameServer;

import java.net.InetSocketAddress;
import java.util.TimerTask;

public class PingTask extends TimerTask {

    private GameServer server;
    private String address;
    private Integer port;
    private boolean response;
    private String name;
    /**
     * The GameServer built here is given only its socket address, not the name; new
     * InetSocketAddress throws on a port outside 0 to 65535.
     */
    public PingTask(String name, String address, Integer port){
        this.name=name;
        this.address=address;
        this.port=port;
        this.server=new GameServer();
        server.setAddress(new InetSocketAddress(address,port));
        this.response=false;
    }

    public PingTask(GameServer server){
        this.server=server;
        this.name=server.getName();
        this.address=server.getAddress().getHostName();
        this.port=server.getAddress().getPort();
        this.response=false;
    }

    @Override
    public void run(){
        Main.getInstance().getServer().getScheduler().runTaskAsynchronously(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                Main.debugMsg("[pingTask]开始执行,任务ID:"+name+",IP:"+address);
                Main.ping.updateStatus(server);
                Main.debugMsg("[pingTask]执行完成,任务ID:"+name+",IP:"+address);
            }
        });
    }

    public void setServer(GameServer server) {
        this.server = server;
    }

    /**
     * Address, port and name are never written back to server, and run reads only server, so these
     * setters change the debug text and the getters, not what is pinged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GameServer getServer() {
        return server;
    }

    public String getAddress() {
        return address;
    }

    public Integer getPort() {
        return port;
    }

    public boolean isResponse() {
        return response;
    }

    public String getName() {
        return name;
    }
}
