/*
 * Package-private lifecycle contract: start, stop, and advance to the next client.
 */
package pw.xwy.utility;

interface Server {

    void start();

    void stop();

    void nextClient();

}
