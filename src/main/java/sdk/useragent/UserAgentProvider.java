/*
 * Contract for any object that can supply a user-agent string on request.
 */
package sdk.useragent;

public interface UserAgentProvider {

    String getUserAgent();

}
