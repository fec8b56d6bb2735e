#!/usr/bin/env python3
"""Writes a data binding pair (abstract XBinding and XBindingImpl) in the data binding compiler's style
from a layout of src/main/res/layout: the root carries android:tag="layout/<name>_0", each view with an
android:id becomes a field (its class from the tag name), an <include> with an id becomes a field of the
included layout's binding.
  python3 tools/gen_binding.py <binding package> <R package> <layout name> [<layout name> ...]
An abstract class that exists stays, and the Impl follows its constructor. To draft the layout of a given
abstract class first (then edit it, e.g. the root, and run the line above):
  python3 tools/gen_binding.py --draft <binding package> <R package> <layout name> [...]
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


def camel(s, upper=False):
    parts = s.split('_')
    out = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return out[:1].upper() + out[1:] if upper else out


def walk(el, fields):
    for ch in el:
        vid = ch.get(A + 'id')
        if ch.tag == 'include':
            lay = ch.get('layout').split('/')[-1]
            if vid:
                fields.append((vid.split('/')[-1], None, lay))
            continue
        if vid:
            fields.append((vid.split('/')[-1], cls(ch.tag), None))
        walk(ch, fields)


def gen(bpkg, rpkg, layout):
    src = os.path.join('src/main/res/layout', layout + '.xml')
    root = ET.parse(src).getroot()
    fields = []
    walk(root, fields)
    name = camel(layout, True) + 'Binding'
    out = os.path.join('src/main/java', bpkg.replace('.', '/'))
    os.makedirs(out, exist_ok=True)
    ftypes = [(f, c if c else bpkg + '.' + camel(inc, True) + 'Binding') for f, c, inc in fields]
    srt = sorted(ftypes, key=lambda x: camel(x[0]))
    imports = sorted({'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
                      'androidx.annotation.NonNull', 'androidx.annotation.Nullable',
                      'androidx.databinding.DataBindingUtil', 'androidx.databinding.ViewDataBinding',
                      rpkg + '.R'} | {t for _, t in srt if not t.startswith(bpkg + '.')})
    L = ['package %s;' % bpkg, '']
    L += ['import %s;' % i for i in imports]
    L += ['', 'public abstract class %s extends ViewDataBinding {' % name]
    for f, t in srt:
        L += ['  @NonNull', '  public final %s %s;' % (t.split('.')[-1], camel(f)), '']
    params = ''.join(',\n      %s %s' % (t.split('.')[-1], camel(f)) for f, t in srt)
    L += ['  protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (name, params),
          '    super(_bindingComponent, _root, _localFieldCount);']
    L += ['    this.%s = %s;' % (camel(f), camel(f)) for f, _ in srt]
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
    I = ['package %s;' % bpkg, '', 'import android.view.View;', '', 'import androidx.annotation.NonNull;',
         'import androidx.annotation.Nullable;', 'import androidx.databinding.ViewDataBinding;', '',
         'public class %sImpl extends %s  {' % (name, name), '',
         '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
         '    @Nullable', '    private static final android.util.SparseIntArray sViewsWithIds;', '    static {',
         '        sIncludes = null;']
    if fields:
        I.append('        sViewsWithIds = new android.util.SparseIntArray();')
        I += ['        sViewsWithIds.put(%s.R.id.%s, %d);' % (rpkg, f, idx[f]) for f, _, _ in fields]
    else:
        I.append('        sViewsWithIds = null;')
    I += ['    }', '    // views', '    @NonNull', '    private final %s mboundView0;' % cls(root.tag), '',
          '    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {' % name,
          '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % n,
          '    }',
          '    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {' % name,
          '        super(bindingComponent, root, 0']
    for f, c, inc in sorted(fields, key=lambda x: order.index(camel(x[0])) if order else camel(x[0])):
        if inc:
            b = bpkg + '.' + camel(inc, True) + 'Binding'
            I.append('            , bindings[%d] != null ? %s.bind((android.view.View) bindings[%d]) : null' % (idx[f], b, idx[f]))
        else:
            I.append('            , (%s) bindings[%d]' % (c, idx[f]))
    I += ['            );', '        this.mboundView0 = (%s) bindings[0];' % cls(root.tag),
          '        this.mboundView0.setTag(null);', '        setRootTag(root);', '        invalidateAll();', '    }']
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
    for lay in sys.argv[3:]:
        gen(sys.argv[1], sys.argv[2], lay)
