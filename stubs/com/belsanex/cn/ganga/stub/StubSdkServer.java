// Stand-in for the game SDK's server, which is not rebuilt here: a JDK HTTP server on this machine at the
// address of the manifest setting sdk.server. A request /<command id>/<package> is answered, Base64, with one
// message for that command (4-byte id, 4-byte length, payload) whose payload is the package that asked.
package com.belsanex.cn.ganga.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.Base64;

public final class StubSdkServer
{
  public static HttpServer start(String paramAddress)
    throws IOException
  {
    URI uri = URI.create(paramAddress);
    HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
    server.createContext("/", new HttpHandler()
    {
      public void handle(HttpExchange paramExchange)
        throws IOException
      {
        String[] parts = paramExchange.getRequestURI().getPath().split("/");
        byte[] payload = parts[2].getBytes("UTF-8");
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(message);
        output.writeInt(Integer.parseInt(parts[1]));
        output.writeInt(payload.length);
        output.write(payload);
        byte[] body = Base64.getEncoder().encode(message.toByteArray());
        paramExchange.sendResponseHeaders(200, body.length);
        OutputStream response = paramExchange.getResponseBody();
        response.write(body);
        response.close();
      }
    });
    server.start();
    return server;
  }
}
