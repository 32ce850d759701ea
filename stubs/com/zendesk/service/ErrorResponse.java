// A stand-in for the Zendesk SDK's error (com.zendesk.service, not served by Maven Central).
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
