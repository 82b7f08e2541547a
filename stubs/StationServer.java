/*
 * Stand-in for the operator's server; not part of the client. The real server commands
 * the stations and is not rebuilt here: this one only lets the client run against it.
 *
 * Run: java stubs/StationServer.java [port]   (default 31001, loopback address only)
 * It prints every line that the client sends, answers OK to each STATUS, and sends
 * each line typed on its standard input (START 1.00 6.00, STOP, MESSAGE hello) to the client.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class StationServer {
    private static volatile PrintWriter client = null;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 31001;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + server.getLocalSocketAddress());
        Thread console = new Thread(StationServer::forwardConsole);
        console.setDaemon(true);
        console.start();
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
                client = out;
                System.out.println("client connected");
                String line;
                while ((line = in.readLine()) != null) {
                    System.out.println(line);
                    if (line.equals("STATUS")) {
                        out.println("OK");
                    }
                }
            } catch (IOException ex) {
                System.out.println(ex);
            }
            client = null;
            System.out.println("client disconnected");
        }
    }

    private static void forwardConsole() {
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        try {
            String line;
            while ((line = console.readLine()) != null) {
                PrintWriter out = client;
                if (out != null) {
                    out.println(line);
                } else {
                    System.out.println("no client connected");
                }
            }
        } catch (IOException ex) {
            System.out.println(ex);
        }
    }
}
