// Stands in for credentials-play-services-auth's CredentialProviderController (renamed package): the
// base of the Play services credential controllers; the restore controller adds no members to it.
package controller;

public class ProviderController {
}
