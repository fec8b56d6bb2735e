#!/usr/bin/env python3
"""Writes a data binding pair (abstract XBinding and XBindingImpl) in the data binding compiler's style
from a layout of src/main/res/layout: the root carries android:tag="layout/<name>_0", each view with an
android:id becomes a field (its class from the tag name), an <include> with an id becomes a field of the
included layout's binding.
  python3 tools/gen_binding.py <binding package> <R package> <layout name> [<layout name> ...]
An abstract class that exists stays, and the Impl follows its constructor. To draft the layout of a given
abstract class first (then edit it, e.g. the root, and run the line above):
  python3 tools/gen_binding.py --draft <binding package> <R package> <layout name> [...]
A layout that no DataBinderMapperImpl names gets a view binding class instead (as the view binding compiler
writes it: implements ViewBinding, static inflate/bind, a root with an id becomes a field):
  python3 tools/gen_binding.py --view <binding package> <R package> <layout name> [...]
A <fragment> is not a field. An <include> of a data binding layout (one a DataBinderMapperImpl names) must be a
child of the root: it goes into sIncludes and is a contained binding; any other include is bound from its view.
The class of an included binding is looked up under src/main/java/**/databinding/.
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
SHORT = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'WebView': 'android.webkit.WebView',
         'SurfaceView': 'android.view.SurfaceView', 'TextureView': 'android.view.TextureView'}


def cls(tag):
    if '.' in tag:
        return tag
    return SHORT.get(tag, 'android.widget.' + tag)


def import_lines(imports):
    """Import lines grouped as the given bindings have them: android, androidx, then the rest."""
    groups = [[i for i in imports if i.startswith('android.')], [i for i in imports if i.startswith('androidx.')],
              [i for i in imports if not i.startswith('android.') and not i.startswith('androidx.')]]
    out = []
    for g in groups:
        if g:
            out += ['import %s;' % i for i in sorted(g)] + ['']
    return out[:-1]


def camel(s, upper=False):
    parts = s.split('_')
    out = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return out[:1].upper() + out[1:] if upper else out


# Field names the compiler gives otherwise than as the camel form of the id (as the given
# ActivityTransFaceToFaceBinding has it: the id "layout" is the field layout_2).
FIELD_NAMES = {'layout': 'layout_2'}


def field(vid):
    return FIELD_NAMES.get(camel(vid), camel(vid))


def walk(el, fields, depth=0):
    for ch in el:
        vid = ch.get(A + 'id')
        if ch.tag == 'fragment':
            continue
        if ch.tag == 'include':
            lay = ch.get('layout').split('/')[-1]
            if vid:
                fields.append((vid.split('/')[-1], None, lay, depth))
            continue
        if vid:
            fields.append((vid.split('/')[-1], cls(ch.tag), None, depth))
        walk(ch, fields, depth + 1)


def db_layouts():
    """Layouts that a DataBinderMapperImpl names, with the package of that mapper."""
    out = {}
    for m in glob.glob('src/main/java/**/DataBinderMapperImpl.java', recursive=True):
        t = open(m).read()
        pkg = re.search(r'package ([\w.]+);', t).group(1)
        for lay in re.findall(r'"layout/(\w+)_0"', t):
            out[lay] = pkg
    return out


def binding_class(bpkg, lay):
    """The full name of the binding class of an included layout: where such a class is, else the package of
    the mapper that names the layout, else bpkg."""
    name = camel(lay, True) + 'Binding'
    for f in glob.glob('src/main/java/**/databinding/%s.java' % name, recursive=True):
        return re.search(r'package ([\w.]+);', open(f).read()).group(1) + '.' + name
    pkg = db_layouts().get(lay)
    return (pkg + '.databinding.' if pkg else bpkg + '.') + name


def gen(bpkg, rpkg, layout):
    src = os.path.join('src/main/res/layout', layout + '.xml')
    root = ET.parse(src).getroot()
    fields = []
    walk(root, fields)
    dbl = db_layouts()
    dbinc = [(f, inc) for f, c, inc, d in fields if inc and inc in dbl]
    for f, inc in dbinc:
        if [d for g, c, i, d in fields if g == f][0] != 0:
            raise SystemExit('%s: include %s of a data binding layout must be a child of the root' % (layout, f))
    fields = [x[:3] for x in fields]
    name = camel(layout, True) + 'Binding'
    out = os.path.join('src/main/java', bpkg.replace('.', '/'))
    os.makedirs(out, exist_ok=True)
    ftypes = [(f, c if c else binding_class(bpkg, inc)) for f, c, inc in fields]
    srt = sorted(ftypes, key=lambda x: field(x[0]))
    imports = sorted({'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
                      'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
                      'androidx.databinding.DataBindingUtil', 'androidx.databinding.ViewDataBinding',
                      rpkg + '.R'} | {t for _, t in srt if not t.startswith(bpkg + '.')})
    L = ['package %s;' % bpkg, '']
    L += import_lines(imports)
    L += ['', 'public abstract class %s extends ViewDataBinding {' % name]
    for f, t in srt:
        L += ['  @NonNull', '  public final %s %s;' % (t.split('.')[-1], field(f)), '']
    params = ''.join(',\n      %s %s' % (t.split('.')[-1], field(f)) for f, t in srt)
    L += ['  protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (name, params),
          '    super(_bindingComponent, _root, _localFieldCount);']
    L += ['    this.%s = %s;' % (field(f), field(f)) for f, _ in srt]
    L += ['  }', '']
    R = 'R.layout.' + layout
    L += '''  @NonNull
  public static {N} inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static {N} inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<{N}>inflateInternal(inflater, {R}, root, attachToRoot, component);
  }

  @NonNull
  public static {N} inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static {N} inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<{N}>inflateInternal(inflater, {R}, null, false, component);
  }

  public static {N} bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static {N} bind(@NonNull View view, @Nullable Object component) {
    return ({N})bind(component, view, {R});
  }
}'''.replace('{N}', name).replace('{R}', R).split('\n')
    given = os.path.join(out, name + '.java')
    order = None
    if os.path.exists(given):
        params = re.search(r'int _localFieldCount,?([^)]*)\)', open(given).read(), re.S).group(1)
        order = [q.split()[-1] for q in params.split(',') if q.strip()]
    else:
        open(given, 'w').write('\n'.join(L) + '\n')

    idx = {f: i + 1 for i, (f, _, _) in enumerate(fields)}
    n = len(fields) + 1
    dbf = [f for f, _ in dbinc]
    I = ['package %s;' % bpkg, '', 'import android.view.View;', '', 'import androidx.annotation.NonNull;',
         'import androidx.annotation.Nullable;', 'import androidx.databinding.ViewDataBinding;', '',
         'public class %sImpl extends %s  {' % (name, name), '',
         '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
         '    @Nullable', '    private static final android.util.SparseIntArray sViewsWithIds;', '    static {']
    if dbinc:
        I.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % n)
        I += ['        sIncludes.setIncludes(0, ',
              '            new String[] {%s},' % ', '.join('"%s"' % inc for _, inc in dbinc),
              '            new int[] {%s},' % ', '.join(str(idx[f]) for f, _ in dbinc),
              '            new int[] {%s});' % ', '.join('%s.R.layout.%s' % (rpkg, inc) for _, inc in dbinc)]
    else:
        I.append('        sIncludes = null;')
    if len(fields) > len(dbinc):
        I.append('        sViewsWithIds = new android.util.SparseIntArray();')
        I += ['        sViewsWithIds.put(%s.R.id.%s, %d);' % (rpkg, f, idx[f]) for f, _, _ in fields if f not in dbf]
    else:
        I.append('        sViewsWithIds = null;')
    I += ['    }', '    // views', '    @NonNull', '    private final %s mboundView0;' % cls(root.tag), '',
          '    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % name,
          '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % n,
          '    }',
          '    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % name,
          '        super(bindingComponent, root, %d' % len(dbinc)]
    for f, c, inc in sorted(fields, key=lambda x: order.index(field(x[0])) if order else field(x[0])):
        if inc and inc in dbl:
            I.append('            , (%s) bindings[%d]' % (binding_class(bpkg, inc), idx[f]))
        elif inc:
            b = binding_class(bpkg, inc)
            I.append('            , bindings[%d] != null ? %s.bind((android.view.View) bindings[%d]) : null' % (idx[f], b, idx[f]))
        else:
            I.append('            , (%s) bindings[%d]' % (c, idx[f]))
    I += ['            );'] + ['        setContainedBinding(this.%s);' % field(f) for f in dbf]
    I += ['        this.mboundView0 = (%s) bindings[0];' % cls(root.tag),
          '        this.mboundView0.setTag(null);', '        setRootTag(root);', '        invalidateAll();', '    }']
    if dbinc:
        I += db_tail([field(f) for f in dbf], [binding_class(bpkg, inc) for _, inc in dbinc], rpkg)
        open(os.path.join(out, name + 'Impl.java'), 'w').write('\n'.join(I) + '\n')
        print('wrote', name, 'and Impl:', ', '.join(f for f, _, _ in fields))
        return
    I += '''
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}'''.split('\n')[1:]
    open(os.path.join(out, name + 'Impl.java'), 'w').write('\n'.join(I) + '\n')
    print('wrote', name, 'and Impl:', ', '.join(f for f, _, _ in fields))


def db_tail(names, types, rpkg):
    """The Impl's methods where data binding includes are contained bindings: local field i watches include i."""
    k = len(names)
    T = ['', '    @Override', '    public void invalidateAll() {', '        synchronized(this) {',
         '                mDirtyFlags = 0x%xL;' % (1 << k), '        }']
    T += ['        %s.invalidateAll();' % nm for nm in names]
    T += ['        requestRebind();', '    }', '', '    @Override', '    public boolean hasPendingBindings() {',
          '        synchronized(this) {', '            if (mDirtyFlags != 0) {', '                return true;',
          '            }', '        }']
    for nm in names:
        T += ['        if (%s.hasPendingBindings()) {' % nm, '            return true;', '        }']
    T += ['        return false;', '    }', '', '    @Override',
          '    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {',
          '        super.setLifecycleOwner(lifecycleOwner);']
    T += ['        %s.setLifecycleOwner(lifecycleOwner);' % nm for nm in names]
    T += ['    }', '', '    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable)  {',
          '        boolean variableSet = true;', '            return variableSet;', '    }', '',
          '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
          '        switch (localFieldId) {']
    for i, (nm, t) in enumerate(zip(names, types)):
        T += ['            case %d :' % i,
              '                return onChange%s((%s) object, fieldId);' % (nm[:1].upper() + nm[1:], t)]
    T += ['        }', '        return false;', '    }']
    for i, (nm, t) in enumerate(zip(names, types)):
        U = nm[:1].upper() + nm[1:]
        T += ['    private boolean onChange%s(%s %s, int fieldId) {' % (U, t, U), '        switch (fieldId) {',
              '            case %s.BR._all: {' % rpkg, '                synchronized(this) {',
              '                        mDirtyFlags |= 0x%xL;' % (1 << i), '                }',
              '                return true;', '            }', '        }', '        return false;', '    }']
    T += ['', '    @Override', '    protected void executeBindings() {', '        synchronized(this) {',
          '            mDirtyFlags = 0;', '        }']
    T += ['        executeBindingsOn(%s);' % nm for nm in names]
    T += ['    }', '    // dirty flag', '    private  long mDirtyFlags = 0xffffffffffffffffL;', '    /* flag mapping']
    T += ['        flag %d (0x%xL): %s' % (i, 1 << i, nm) for i, nm in enumerate(names)]
    T += ['        flag %d (0x%xL): null' % (k, 1 << k), '    flag mapping end*/', '}']
    return T


def wrap(head, parts, tail, width=100):
    """head + parts joined by ', ' + tail, broken before a part where a line would pass width."""
    lines, cur = [], head
    for i, p in enumerate(parts):
        piece = p + (', ' if i < len(parts) - 1 else tail)
        if len(cur) + len(piece.rstrip()) > width and cur.strip() != head.strip():
            lines.append(cur.rstrip())
            cur = ' ' * (len(head) - len(head.lstrip()) + 4) + piece
        else:
            cur += piece
    return lines + [cur]


def view_binding(bpkg, rpkg, layout):
    """Writes a view binding class (androidx.viewbinding) for a layout that no mapper names."""
    root = ET.parse(os.path.join('src/main/res/layout', layout + '.xml')).getroot()
    fields = []
    rid = root.get(A + 'id')
    if rid:
        fields.append((rid.split('/')[-1], cls(root.tag), None, -1))
    walk(root, fields)
    name = camel(layout, True) + 'Binding'
    rt = cls(root.tag)
    ft = [(field(f), f, c if c else binding_class(bpkg, inc), inc, d) for f, c, inc, d in fields]
    ft.sort(key=lambda x: x[0])
    imports = sorted({'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup', rt,
                      'androidx.annotation.NonNull', 'androidx.annotation.Nullable', 'androidx.viewbinding.ViewBinding',
                      rpkg + '.R'} | {t for _, _, t, _, _ in ft if not t.startswith(bpkg + '.')}
                     | ({'androidx.viewbinding.ViewBindings'} if [x for x in ft if x[4] >= 0] else set()))
    S = lambda t: t.split('.')[-1]
    L = ['package %s;' % bpkg, '']
    L += import_lines(imports)
    L += ['', 'public final class %s implements ViewBinding {' % name, '  @NonNull',
          '  private final %s rootView;' % S(rt), '']
    for f, _, t, _, _ in ft:
        L += ['  @NonNull', '  public final %s %s;' % (S(t), f), '']
    L += wrap('  private %s(' % name, ['@NonNull %s rootView' % S(rt)] + ['@NonNull %s %s' % (S(t), f) for f, _, t, _, _ in ft], ') {')
    L += [
          '    this.rootView = rootView;']
    L += ['    this.%s = %s;' % (f, f) for f, _, _, _, _ in ft]
    L += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % S(rt), '    return rootView;', '  }', '',
          '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % name,
          '    return inflate(inflater, null, false);', '  }', '', '  @NonNull',
          '  public static %s inflate(@NonNull LayoutInflater inflater,' % name,
          '      @Nullable ViewGroup parent, boolean attachToParent) {',
          '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout, '    if (attachToParent) {',
          '      parent.addView(root);', '    }', '    return bind(root);', '  }', '', '  @NonNull',
          '  public static %s bind(@NonNull View rootView) {' % name]
    args = ', '.join(['(%s) rootView' % S(rt)] + [f for f, _, _, _, _ in ft])
    finds = [x for x in ft if x[4] >= 0]
    if finds:
        L += ['    int id;', '    missingId: {']
        for f, vid, t, inc, d in ft:
            if d < 0:
                L += ['      %s %s = (%s) rootView;' % (S(t), f, S(t)), '']
            elif inc:
                L += ['      id = R.id.%s;' % vid, '      View %s = ViewBindings.findChildViewById(rootView, id);' % f,
                      '      if (%s == null) {' % f, '        break missingId;', '      }',
                      '      %s binding_%s = %s.bind(%s);' % (S(t), f, S(t), f), '']
            else:
                L += ['      id = R.id.%s;' % vid, '      %s %s = ViewBindings.findChildViewById(rootView, id);' % (S(t), f),
                      '      if (%s == null) {' % f, '        break missingId;', '      }', '']
        args = ', '.join(['(%s) rootView' % S(rt)] + [('binding_' + f) if inc else f for f, _, _, inc, _ in ft])
        L += wrap('      return new %s(' % name, args.split(', '), ');')
        L += ['    }',
              '    String missingId = rootView.getResources().getResourceName(id);',
              '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '  }', '}']
    else:
        L += ['    if (rootView == null) {', '      throw new NullPointerException("rootView");', '    }',
              '', '    return new %s(%s);' % (name, args), '  }', '}']
    out = os.path.join('src/main/java', bpkg.replace('.', '/'), name + '.java')
    open(out, 'w').write('\n'.join(L) + '\n')
    print('wrote', name, '(view binding):', ', '.join(f for f, _, _, _, _ in ft))


def draft(bpkg, rpkg, layout):
    """Writes src/main/res/layout/<layout>.xml from the given abstract binding: one view a field, its id the
    R id whose camel form is the field's name, an include for a field that is a binding."""
    a = open(os.path.join('src/main/java', bpkg.replace('.', '/'), camel(layout, True) + 'Binding.java')).read()
    ids = set()
    for r in glob.glob('src/main/java/**/R.java', recursive=True):
        t = open(r).read()
        m = re.search(r'class id \{(.*?)\n\s*\}', t, re.S)
        if m:
            ids |= set(re.findall(r'int (\w+)\s*=', m.group(1)))
    by_camel = {camel(i): i for i in ids}
    params = re.search(r'int _localFieldCount,?([^)]*)\)', a, re.S).group(1)
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'import ([\w.]+);', a))
    lines = []
    for q in [q.split() for q in params.split(',') if q.strip()]:
        t, f = q[-2], q[-1]
        vid = by_camel.get(f, f)
        if t.endswith('Binding'):
            inc = re.sub(r'(?<!^)([A-Z])', r'_\1', t[:-7]).lower()
            inc = re.sub(r'_?(\d+)', r'_\1', inc) if not os.path.exists('src/main/res/layout/%s.xml' % inc) else inc
            lines.append('    <include android:id="@+id/%s" layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (vid, inc))
        else:
            tag = imports.get(t, t)
            tag = tag[len('android.widget.'):] if tag.startswith('android.widget.') else tag
            tag = tag[len('android.view.'):] if tag.startswith('android.view.') else tag
            lines.append('    <%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (tag, vid))
    dst = 'src/main/res/layout/%s.xml' % layout
    open(dst, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
                         '    android:layout_width="match_parent" android:layout_height="match_parent"\n'
                         '    android:orientation="vertical" android:tag="layout/%s_0">\n%s\n</LinearLayout>\n' % (layout, '\n'.join(lines)))
    print('drafted', dst)


if __name__ == '__main__':
    if sys.argv[1] == '--draft':
        for lay in sys.argv[4:]:
            draft(sys.argv[2], sys.argv[3], lay)
        sys.exit()
    if sys.argv[1] == '--view':
        for lay in sys.argv[4:]:
            view_binding(sys.argv[2], sys.argv[3], lay)
        sys.exit()
    for lay in sys.argv[3:]:
        gen(sys.argv[1], sys.argv[2], lay)
