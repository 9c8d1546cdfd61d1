// Stand-in for the Bukkit API's CommandSender. Operators hold every permission and others none, as
// Bukkit does for permissions no plug-in declares. Whatever the sender is sent is printed as one
// line and kept in `received`, for the host and its tests.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommandSender {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final String name;
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        show("chat " + message);
    }

    protected void show(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
