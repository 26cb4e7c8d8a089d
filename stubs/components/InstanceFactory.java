// Stand-in for Firebase's ComponentFactory: makes a component from the container.
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
