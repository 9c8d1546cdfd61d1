// Stand-in room server: listens on a loopback port and answers the legacy server-list ping
// (0xFE 0x01) with the motd and the online and max counts it was started with.
//   java -cp target/classes standin.RoomServer PORT MOTD ONLINE MAX
package standin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class RoomServer {
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        System.out.println("Room server on port " + args[0] + ": " + args[1] + " " + args[2] + "/" + args[3]);
        Thread.currentThread().join();
    }

    /** Answers on a daemon thread until the returned socket is closed. */
    public static ServerSocket start(int port, String motd, int online, int max) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        String status = "§1\0" + "47\0" + "1.8\0" + motd + "\0" + online + "\0" + max;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    if (client.getInputStream().read() != 0xFE) continue;
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    out.writeByte(0xFF);
                    out.writeShort(status.length());
                    out.write(status.getBytes(StandardCharsets.UTF_16BE));
                    out.flush();
                } catch (IOException ignored) {
                }
            }
        }, "Room server " + port);
        thread.setDaemon(true);
        thread.start();
        return socket;
    }
}
