#!/usr/bin/env python3
"""Writes the layout that a given XBindingImpl maps (the data binding compiler's input, in its compiled form):
the root carries android:tag="layout/<name>_0", each view in sViewsWithIds its android:id, each mboundViewN
the tag "binding_N", each include its layout inside the parent that sIncludes names. Views are laid out flat
(inside a LinearLayout where the root is a scroll view); only the views the binding holds are written.
  python3 tools/layout_from_impl.py <path/to/XBindingImpl.java> [...]   (writes src/main/res/layout/<name>.xml)
"""
import glob, os, re, sys

ROOT = 'src/main/java'
ANDROID_PREFIXES = ('android.widget.', 'android.view.', 'android.webkit.')


def tag_of(cls):
    for p in ANDROID_PREFIXES:
        if cls.startswith(p) and cls.count('.') == 2:
            return cls[len(p):]
    return cls


def layout_name(impl_name):
    for m in glob.glob(ROOT + '/**/DataBinderMapperImpl.java', recursive=True):
        s = open(m).read()
        for lay, b in re.findall(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(', s):
            if b == impl_name:
                return lay
    raise SystemExit('no mapper names ' + impl_name)


def camel(s):
    parts = s.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def gen(path):
    s = open(path).read()
    name = os.path.basename(path)[:-5]
    lay = layout_name(name)
    types = {}
    for t, n in re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', s):
        types[int(n)] = t
    for t, n in re.findall(r'bindings\[(\d+)\] != null \? ([\w.]+)\.bind', s):
        pass
    ids = {int(n): i for i, n in re.findall(r'sViewsWithIds\.put\((?:[\w.]*R)\.id\.(\w+), (\d+)\)', s)}
    includes = []  # (parent slot, layout, slot)
    for p, names, slots, lays in re.findall(
            r'setIncludes\((\d+),\s*new String\[\] \{([^}]*)\},\s*new int\[\] \{([^}]*)\},\s*new int\[\] \{([^}]*)\}\)', s):
        for nm, sl in zip(re.findall(r'"(\w+)"', names), re.findall(r'\d+', slots)):
            includes.append((int(p), nm, int(sl)))
    inc_slots = {sl for _, _, sl in includes}
    # the include's id is the abstract class's field name for that slot
    abstract = os.path.join(os.path.dirname(path), name[:-4] + '.java')
    inc_ids = {}
    if os.path.exists(abstract):
        a = open(abstract).read()
        params = re.search(r'protected \w+\(Object _bindingComponent, View _root, int _localFieldCount,?([^)]*)\)', a, re.S)
        pnames = [p.split()[-1] for p in params.group(1).split(',') if p.strip()] if params else []
        sup = re.search(r'super\(bindingComponent, root, \d+(.*?)\);', s, re.S).group(1)
        slots = [int(x) for x in re.findall(r'bindings\[(\d+)\](?: != null \?[^,]*?bindings\[\d+\]\) : null|)', sup)]
        for pn, sl in zip(pnames, slots):
            if sl in inc_slots:
                inc_ids[sl] = pn
    bound = sorted(int(n) for n in re.findall(r'this\.mboundView(\d+) = ', s))
    root_type = types[0]
    children = {}  # parent slot -> xml lines
    for n in bound:
        if n == 0:
            continue
        children.setdefault(0, []).append(('view', n))
    for n in sorted(ids):
        children.setdefault(0, []).append(('id', n))
    for p, nm, sl in includes:
        children.setdefault(p, []).append(('include', (nm, sl)))

    A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    out = ['<?xml version="1.0" encoding="utf-8"?>']

    def emit(kind, val, ind):
        if kind == 'include':
            nm, sl = val
            idattr = ' android:id="@+id/%s"' % inc_ids[sl] if sl in inc_ids else ''
            out.append('%s<include%s layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (ind, idattr, nm))
            return
        n = val
        t = tag_of(types[n])
        attr = 'android:tag="binding_%d"' % n if kind == 'view' else 'android:id="@+id/%s"' % ids[n]
        kids = children.get(n, []) if kind == 'view' else []
        head = '%s<%s %s android:layout_width="match_parent" android:layout_height="wrap_content"' % (ind, t, attr)
        if kids:
            out.append(head + (' android:orientation="vertical"' if t == 'LinearLayout' else '') + '>')
            for k in kids:
                emit(k[0], k[1], ind + '    ')
            out.append('%s</%s>' % (ind, t))
        else:
            out.append(head + ' />')

    rt = tag_of(root_type)
    scroll = rt.endswith('ScrollView')
    out.append('<%s %s' % (rt, A))
    out.append('    android:layout_width="match_parent" android:layout_height="match_parent"')
    if rt == 'LinearLayout':
        out.append('    android:orientation="vertical"')
    out.append('    android:tag="layout/%s_0">' % lay)
    ind = '    '
    if scroll:
        out.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
        ind = '        '
    for k in children.get(0, []):
        emit(k[0], k[1], ind)
    if scroll:
        out.append('    </LinearLayout>')
    out.append('</%s>' % rt)
    dst = 'src/main/res/layout/%s.xml' % lay
    if os.path.exists(dst):
        print('exists, left alone:', dst)
        return
    open(dst, 'w').write('\n'.join(out) + '\n')
    print('wrote', dst)


if __name__ == '__main__':
    for p in sys.argv[1:]:
        gen(p)
