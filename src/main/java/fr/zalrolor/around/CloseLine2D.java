package fr.zalrolor.around;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.point.Point2D;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A closed outline made of a chain of extremity lines: each line starts where the previous one
 * ends, and the last one ends at the start of the first.
 */
public final class CloseLine2D extends AbstractCloseLine<CloseLine2D> {

    /**
     * The lines of the outline, in order.
     */
    private final List<AbstractExtremityLine<?>> lines = new ArrayList<>();

    /**
     * Constructor of an empty outline, to be filled with {@link #add(AbstractExtremityLine)}.
     */
    public CloseLine2D() {
        super();
    }

    /**
     * Adds the next line of the chain.
     *
     * @param line The line, starting at the end of the previous one.
     */
    public void add(final AbstractExtremityLine<?> line) {
        this.lines.add(line);
    }

    /**
     * @return The lines of the outline, in order (read only).
     */
    public List<AbstractExtremityLine<?>> getLines() {
        return Collections.unmodifiableList(this.lines);
    }

    /** {@inheritDoc} */
    @Override
    public Path2D getPath() {
        final Path2D path = new Path2D.Double();
        for (final AbstractExtremityLine<?> line : this.lines) {
            path.append(line.getPath(), true);
        }
        path.closePath();
        return path;
    }

    /**
     * {@inheritDoc} The outline must hold at least one line.
     */
    @Override
    public Point2D getNearestPoint(final Point2D p) {
        Point2D nearest = null;
        for (final AbstractExtremityLine<?> line : this.lines) {
            final Point2D candidate = line.getNearestPoint(p);
            if (nearest == null || p.distance(candidate) < p.distance(nearest)) {
                nearest = candidate;
            }
        }
        return nearest;
    }

    /** {@inheritDoc} */
    @Override
    public CloseLine2D transform(final AffineTransform at) {
        final CloseLine2D result = new CloseLine2D();
        for (final AbstractExtremityLine<?> line : this.lines) {
            result.add(line.transform(at));
        }
        return result;
    }
}
