/*
 * Gives contact-us callers the endpoints of their own client.
 */
package network

/**
 * Contact-us calls.
 */
class ContactRepository(val client: ApiClient) {

    val api: ApiService
        get() = client.api
}
