package graph;

public class FactoryModule {
}
