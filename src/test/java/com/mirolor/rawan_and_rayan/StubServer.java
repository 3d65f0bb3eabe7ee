package com.mirolor.rawan_and_rayan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mirolor.rawan_and_rayan.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

// Serves stubs/ on 127.0.0.1 as the pub config server and points AppConfig.pubJsonUrl at one of its files
public final class StubServer
{
    public static HttpServer start(String configFile) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get("stubs", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppConfig.pubJsonUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + configFile;
        return server;
    }

    // Lets background work (the config load, image loads) finish and runs what it posts to the main thread
    public static void await(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
