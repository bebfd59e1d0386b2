/*
 * Stand-in for the terminal's MQTT broker: a served broker (io.moquette:moquette-broker 0.17) on
 * 127.0.0.1, which the app's paho client (com.soltanor.lib.data.mqtt) publishes its heartbeat to
 * (device_heart/<vehicleNo>) and subscribes on (the topics in mqtt.Constant). Anonymous clients
 * are allowed, nothing is persisted, and no telemetry is sent.
 * Start: MqttBroker.start(0) in a test, or `java standin.MqttBroker [port]` (default 1883).
 */
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

public final class MqttBroker {
    private final Server server = new Server();
    private final int port;

    private MqttBroker(int port) throws IOException {
        this.port = port;
        Properties p = new Properties();
        p.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        p.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(port));
        p.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        p.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        p.setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, "disabled");
        server.startServer(new MemoryConfig(p));
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public static MqttBroker start(int port) {
        try {
            if (port == 0) {
                try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                    port = s.getLocalPort();
                }
            }
            return new MqttBroker(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the MQTT broker on port " + port, e);
        }
    }

    public int port() { return port; }

    public String url() { return "tcp://127.0.0.1:" + port; }

    public void stop() { server.stopServer(); }

    public static void main(String[] args) throws InterruptedException {
        MqttBroker b = start(args.length > 0 ? Integer.parseInt(args[0]) : 1883);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println("MQTT broker on " + b.url());
        new CountDownLatch(1).await();
    }
}
