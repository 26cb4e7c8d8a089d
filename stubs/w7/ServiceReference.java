// Stand-in for Firebase's component discovery service reference: the service class whose
// metadata lists the registrars.
package w7;

public final class ServiceReference {
    public final Object serviceClass;

    public ServiceReference(Object serviceClass) {
        this.serviceClass = serviceClass;
    }
}
