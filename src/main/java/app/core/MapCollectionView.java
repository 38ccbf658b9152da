/*
 * Presents a MapBacking as a collection of its entries when type is 0 and of its keys otherwise.
 * Lookups, size, clearing and removals go straight to the backing, so they act on the map itself;
 * add and addAll always throw UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends BaseCollection{
	public final int type;
	public final MapBacking backing;

	public MapCollectionView(MapBacking mapBacking, int type){
		super();
		this.type=type;
		AssertionUtil.checkNotNullParameter(mapBacking, "backing");
		this.backing=mapBacking;
	}

	@Override
	public final boolean add(Object element){
		switch(type){
			case 0:
				AssertionUtil.checkNotNullParameter((Map.Entry)element, "element");
				throw new UnsupportedOperationException();
			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public final boolean addAll(Collection elements){
		switch(type){
			case 0:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				throw new UnsupportedOperationException();
			default:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public final void clear(){
		switch(type){
			case 0:
				this.backing.clear();
				return;
			default:
				this.backing.clear();
				return;
		}
	}

	@Override
	public final boolean contains(Object element){
		switch(type){
			case 0:
				boolean found;
				// A non-entry object can never be in the entry view, so it returns false without
				// asking the backing.
				if(!(element instanceof Map.Entry)){
					found=false;
				}
				else{
					Map.Entry entry=(Map.Entry)element;
					AssertionUtil.checkNotNullParameter(entry, "element");
					found=this.backing.containsEntry(entry);
				}
				return found;
			default:
				return this.backing.containsKey(element);
		}
	}

	@Override
	public boolean containsAll(Collection elements){
		switch(type){
			case 0:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				return this.backing.containsAllEntries(elements);
			default:
				// The key view leaves bulk containment to the base class; the entry view asks the
				// backing in one call.
				return super.containsAll(elements);
		}
	}

	@Override
	public final int getSize(){
		switch(type){
			case 0:
				return this.backing.size;
			default:
				return this.backing.size;
		}
	}

	@Override
	public final boolean isEmpty(){
		switch(type){
			case 0:
				return this.backing.isEmpty();
			default:
				return this.backing.isEmpty();
		}
	}

	@Override
	public final Iterator iterator(){
		switch(type){
			case 0:
				return new MapIterator(this.backing, 0);
			default:
				// The iterator mode is 0 for entries and 1 for any other type, so every non-zero
				// type shares iterator mode 1.
				return new MapIterator(this.backing, 1);
		}
	}

	@Override
	public final boolean remove(Object element){
		switch(type){
			case 0:
				boolean removed = false;
				if(element instanceof Map.Entry){
					Map.Entry entry=(Map.Entry)element;
					AssertionUtil.checkNotNullParameter(entry, "element");
					MapBacking mapBacking = this.backing;
					// Mutability is checked before the lookup, so the check runs even when the
					// entry is absent.
					mapBacking.checkMutable();
					int index = mapBacking.findKeyIndex(entry.getKey());
					// An entry is removed only if its key is present and the stored value equals
					// its value: with a=1 stored, removing a=2 returns false and keeps it.
					if(index >= 0 && AssertionUtil.areEqual(mapBacking.values[index], entry.getValue())){
						mapBacking.removeAt(index);
						removed=true;
					}
				}
				return removed;
			default:
				MapBacking keyBacking = this.backing;
				keyBacking.checkMutable();
				int keyIndex=keyBacking.findKeyIndex(element);
				boolean keyRemoved;
				// A negative index means the key is absent; nothing changes and false is returned.
				if(keyIndex < 0){
					keyRemoved=false;
				}
				else{
					keyBacking.removeAt(keyIndex);
					keyRemoved=true;
				}
				return keyRemoved;
		}
	}

	@Override
	public final boolean removeAll(Collection elements){
		switch (type) {
			case 0:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				// Both bulk operations check mutability first, so the check runs even for an empty
				// argument before the base class does the work.
				this.backing.checkMutable();
				return super.removeAll(elements);
			default:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				this.backing.checkMutable();
				return super.removeAll(elements);
		}
	}

	@Override
	public final boolean retainAll(Collection elements){
		switch (type) {
			case 0:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				this.backing.checkMutable();
				return super.retainAll(elements);
			default:
				AssertionUtil.checkNotNullParameter(elements, "elements");
				this.backing.checkMutable();
				return super.retainAll(elements);
		}
	}
}
