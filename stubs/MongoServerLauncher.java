/*
 * Stand-in for a MongoDB server, for running the server by hand with
 * galrarel.version.store.type=MONGODB: starts de.bwaldvogel's mongo-java-server (in memory; the data
 * goes when it stops) on localhost, port 27017 or the first argument. Not part of the build; run as
 *   java -cp "$(cat target/test-classpath.txt)" stubs/MongoServerLauncher.java [port]
 * after
 *   mvn -B -q dependency:build-classpath -Dmdep.includeScope=test \
 *     -Dmdep.outputFile=target/test-classpath.txt
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServerLauncher {

  public static void main(String[] args) throws InterruptedException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
    MongoServer server = new MongoServer(new MemoryBackend());
    server.bind("localhost", port);
    System.out.println("mongo-java-server listening on localhost:" + port);
    Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
    Thread.currentThread().join();
  }
}
